/*
 * Base for actions on a Jena model. The context from setUp is what getContext gives to subclasses
 * and what tearDown hands back, and run is the hook that subclasses fill. canDo first runs canRun
 * and then throws unless a model has been set. A subclass must therefore call setModel before the
 * check.
 */
package lkp.action;

import com.hp.hpl.jena.rdf.model.Model;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;

/**
 *		RESOURCE モデルに対して操作する
 *		Action ベースの実装を行う場合
 *		拡張できるインターフェース
 */
public abstract class ModelAction
	implements Action, BasicObject 
{
	/**
	 *		RESOURCE モデル
	 */
	private Model m_model = null;
	/**
	 *		RESOURCE モデル取得メソッド
	 */
	protected Model getModel() {
		return m_model;
	}
	/**
	 *		RESOURCE モデル設定メソッド
	 *		初期化の際に設定することはできるが
	 *		再設定も可能
	 */
	protected void setModel( Model model ) {
		m_model = model;
	}
	
	/**
	 *		本処理で使用されるコンテキスト
	 */
	private Context	m_context = null;
	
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
	 *		本処理前準備
	 */
	public void setUp(Context context) throws LKPException {
		m_context = context;
	}

	/**
	 *		本処理実行メソッド
	 */
	public void doIt(Condition condition) throws LKPException 
	{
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
	
	/**
	 *		実行可否状態判定メソッド
	 */
	public void canDo() throws LKPException {
		canRun();
		// A null model fails the check even when canRun passes.
		if ( m_model == null )
			throw new LKPException();
	}
	
	/**
	 *		実行可能性
	 */
	protected void canRun() throws LKPException {
	}
}
