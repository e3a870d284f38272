/*
 * Reads a search-condition RDF file, turns it into directed relations, searches storage with it,
 * and writes the matches as CSV. The three execute calls depend on one another through the
 * context: the read leaves RDFModel and the search leaves ResultModel. Between the second and
 * third calls, the result models are flattened here into string rows.
 */
package lkp;

import com.hp.hpl.jena.rdf.model.Model;

import java.util.ArrayList;
import java.util.List;

import lkp.action.db.PrepareDBAction;
import lkp.action.io.CSVWriteAction;
import lkp.action.io.RDFReadAction;
import lkp.action.model.SearchModelAction;
import lkp.action.procedure.RDFDirectionProcedureAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.platform.PlatformFactory;
import lkp.util.Direction;
import lkp.util.Environment;
import lkp.util.ModelUtil;

/**
 *		RDF を読み込んで（RDF 内に形式的には含まれている）
 *		検索条件のＲＤＦを読み込んで、検索し、
 *		CSV で出力する
 */
public class LKPCSVSearchApp
    implements	BasicObject, Parameter 
{
	/**
	 *			<pre>
	 *			処理の流れ
	 *			<ol>
	 *			<li>	コンテキストの初期化
	 *			<li>	環境の初期化
	 *			<li>	プラットフォームの準備
	 *			<li>	（必要ならば）データベースの準備
	 *			<li>	RDF の解析・ロード
	 *			<li>	RDF を有向グラフ化
	 *			<li>	検索
	 *			<li>	出力
	 *			</ol>
	 *			</pre>
	 */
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
    	context.putElement( READ_FILE, context.getElement( "SEARCH.FILE" ) );
    	p.addActions( new RDFReadAction() );
    	p.execute( condition );
    	
    	//	有向グラフなどの処理アクション
    	context.putElement( CONDITION_MODEL, context.getElement( RDF_MODEL ) );
    	p.addActions( new RDFDirectionProcedureAction() );
    	
    	//	検索アクション
    	p.addActions( new SearchModelAction() );
    	p.execute( condition );
    	
    	//	有向グラフ→リスト（RDF→リスト）
    	List<String[]> output = new ArrayList<String[]>();
    	List results = (List)context.getElement( RESULT_MODEL );
    	// ResultModel is read as a list of Jena models. Each model's statements come back from
    	// ModelUtil as Direction objects, and each Direction gives one CSV row through getValues.
    	// So two result models of three statements each yield six rows.
    	for ( int i = 0; i < results.size(); i++ ) {
    		List<Direction> lists = ModelUtil.extractStatement
    								( (Model)results.get( i ) );
    		for ( int j = 0; j < lists.size(); j++ ) {
    			Direction d = lists.get( j );
    			output.add( d.getValues() );
    		}
    	}
    	
    	//	結果を CSV として出力
    	context.putElement( WRITE_FILE, context.getElement( "OUTPUT.FILE" ) );
    	p.addActions( new CSVWriteAction() );
    	// CSVWriteAction reads the list under the name that WHICH_MODEL gives. Pointing it at
    	// ResultModel and overwriting ResultModel with the rows makes the writer emit these rows.
    	// Both must be done before the next execute.
    	condition.setCondition( WHICH_MODEL, RESULT_MODEL );
    	context.putElement( RESULT_MODEL, output );
    	p.execute( condition );
    	
    	//	おわり
    	System.out.println("LKPCSVSearchApp finished");
	}
}
