/*
 * Loads a graph given as CSV into a freshly recreated repository. The first execute prepares
 * storage and drops and recreates the repository. The next two read the resource-description RDF
 * and then the data CSV. The last converts the CSV data into RDF resources and stores them. Both
 * reads take their file from READ.FILE, so it is reset before each one.
 */
package lkp;

import lkp.action.db.CreateRepositoryAction;
import lkp.action.db.PrepareDBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.io.RDFReadAction;
import lkp.action.model.StoreModelAction;
import lkp.action.procedure.CSVStoreProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

/**
 *		CSV で提示される「名前付きのグラフ」（概念の関係）を
 *		データベースに格納する
 */
public class LKPCSVStoreApp 
	implements Parameter
{
	public static void main( String[] args )
	{
    	//	コンテキスト取得
    	Context context = new BasicContext();
    	//	環境に関する情報取得
    	Environment.getEnvironment().initialize( context );
    	//	プラットフォーム
    	Platform p = PlatformFactory.createDefaultPlatform();
    	p.initialize( context );
    	
    	//	アクション遂行の際の条件
    	Condition condition = new BasicCondition();
    	
    	//	データベース準備アクション
    	p.addActions( new PrepareDBAction() );
    	//	データベース作成アクション
    	p.addActions( new CreateRepositoryAction() );
    	p.execute( condition );
    	
    	
    	//	説明を含むリソース記述の RDF 読み込みアクション
    	context.putElement( READ_FILE, context.getElement( "RESOURCE.FILE" ) );
    	p.addActions( new RDFReadAction() );
    	p.execute( condition );
    	
    	//	データそのものを含む CSV 読み込みアクション
    	context.putElement( READ_FILE, context.getElement( "DATA.FILE" ) );
    	p.addActions( new CSVReadAction() );
    	p.execute( condition );
    	
    	//	CSV に含まれていたデータを
    	//	RDF リソースとして変換するアクション
    	p.addActions( new CSVStoreProcedureAction() );
    	//	変換された結果を
    	//	データベースに格納するアクション
    	p.addActions( new StoreModelAction() );
    	p.execute( condition );
    	
    	//	おわり
    	System.out.println("LKPCSVStoreApp finished");
	}
}
