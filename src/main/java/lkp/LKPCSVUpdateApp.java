/*
 * Updates stored relations from an RDF file. The first execute reads the file named by
 * UPDATE.FILE. The second execute turns the parsed model into directed relations and applies the
 * update. The steps share data only through context keys.
 */
package lkp;

import lkp.action.db.PrepareDBAction;
import lkp.action.io.RDFReadAction;
import lkp.action.model.UpdateModelAction;
import lkp.action.procedure.RDFDirectionProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

public class LKPCSVUpdateApp
	implements BasicObject, Parameter 
{
	public static void main( String[] args ) {
    	//	コンテキスト取得
    	Context context = new BasicContext();
    	//	環境に関する情報取得
    	Environment.getEnvironment().initialize( context );
    	//	プラットフォーム
    	Platform p = PlatformFactory.createDefaultPlatform();
    	p.initialize( context );
    	
    	//	アクション遂行の際の条件
    	Condition condition = new BasicCondition();
    	condition.setCondition( WHICH_MODEL, CONDITION_MODEL );
    	
    	//	データベース準備アクション
    	p.addActions( new PrepareDBAction() );
    	
    	//	RDF読み込みアクション
    	context.putElement( READ_FILE, context.getElement( "UPDATE.FILE" ) );
    	p.addActions( new RDFReadAction() );
    	p.execute( condition );
    	
    	//	有向グラフなどの処理アクション
    	context.putElement( CONDITION_MODEL, context.getElement( RDF_MODEL ) );
    	p.addActions( new RDFDirectionProcedureAction() );
    	//	すでに格納されている関係の更新アクション
    	p.addActions( new UpdateModelAction() );
    	p.execute( condition );
    	
    	//	おわり
    	System.out.println("LKPCSVUpdateApp finished");
	}
}
