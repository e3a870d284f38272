/*
 * Base for input and output actions. setUp keeps the context, doIt delegates to run, and tearDown
 * returns the same context. canDo relies entirely on canRun.
 */
package lkp.action;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;

/**
 *		<pre>
 *		各 IO アクションは
 *		このクラスを継承して実装する。
 *		</pre>
 */
public abstract class IOAction
	implements Action 
{
	private Context m_context = null;
	protected Context getContext() {
		return m_context;
	}
	
	public void setUp(Context context) throws LKPException 
	{
		m_context = context;
	}
	
	public void doIt(Condition condition) throws LKPException 
	{
		run( condition );
	}
	
	protected void run( Condition condition ) throws LKPException
	{
		/*
		 *	サブクラスでオーバーライドして
		 *	本処理を記述する
		 */
	}

	public Context tearDown() {
		/*
		 *		最後に独自の処理を記述したい場合は
		 *		上書きするか前後をこの実装で挟む
		 */
		return m_context;
	}

	public void canDo() throws LKPException {
		canRun();
	}
	
	/**
	 * The default throws, so a subclass that does not override canRun can never pass canDo.
	 */
	protected void canRun() throws LKPException {
		/*
		 *		本来は実体化されてから呼び出されるはずの
		 *		メソッドなのだからサブクラスでオーバーライド
		 *		するはず。あえて呼ばれるとしたら「何もできない」
		 *		という例外をポイッと投げる。
		 */
		throw new LKPException("IOAction::canRun");
	}
}
