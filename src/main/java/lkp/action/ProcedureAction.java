/*
 * Base for procedure steps that hold a Jena model and the context from setUp. doIt delegates to
 * the overridable run, and tearDown returns that context. Unlike the model and direction bases,
 * canDo makes no check, so a procedure may run with no model set.
 */
package lkp.action;

import com.hp.hpl.jena.rdf.model.Model;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;

/**
 *		アクションセットの手続き
 */
public abstract class ProcedureAction
	implements	Action 
{
	/**
	 *			RESOURCEモデル
	 */
	private Model 	m_model = null;
	
	protected Model getModel() {
		return m_model;
	}
	protected void setModel( Model model ) {
		m_model = model;
	}
	
	/**
	 *		本処理で使用されるコンテキスト
	 */
	private Context		m_context = null;
	
	/**
	 *		<pre>
	 *		コンテキスト取得メソッド
	 *		コンテキストは setUp で設定される。
	 *		</pre>
	 */
	protected Context getContext() {
		return m_context;
	}
	
	/**
	 *			本処理前準備
	 */
	public void setUp(Context context) throws LKPException {
		m_context = context;
	}

	/**
	 *			本処理実行可否
	 */
	public void canDo() throws LKPException {
		//	とりわけない
	}
	
	/**
	 *		本処理実行メソッド
	 */
	public void doIt(Condition condition) throws LKPException 
	{
		// The context stored in setUp is what run can reach through getContext.
		run( condition );
	}

	/**
	 *		本処理
	 */
	protected void run( Condition condition ) throws LKPException
	{
		/*
		 *	サブクラスでオーバーライドして
		 *	本処理を記述する
		 */
	}
	
	/**
	 *		終了処理
	 *		最後に独自の処理を記述したい場合は
	 *		上書きするか前後をこの実装で挟む
	 *		という構成になる。
	 */
	public Context tearDown() {
		return m_context;
	}

}
