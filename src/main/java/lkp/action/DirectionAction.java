/*
 * Base for actions that work on a list of Direction relations. setUp keeps the context that
 * getContext and tearDown return. doIt delegates to run for subclasses to fill. canDo runs the
 * subclass check and then fails unless a list has been supplied through setModel.
 */
package lkp.action;

import java.util.List;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.util.Direction;

public abstract class DirectionAction
	implements Action, BasicObject 
{
	private List<Direction> m_model = null;
	
	protected List<Direction> getModel() {
		return m_model;
	}
	protected void setModel( List<Direction> model ) {
		m_model = model;
	}
	
	private Context		m_context = null;
	
	protected Context getContext() {
		return m_context;
	}

	public void setUp(Context context) throws LKPException {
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
		// A null list fails the check even when canRun passes.
		if ( m_model == null )
			throw new LKPException();
	}
	
	protected void canRun() throws LKPException {
	}
}
