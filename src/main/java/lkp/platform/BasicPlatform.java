/*
 * The default platform: a queue of actions run one after another on the context given to
 * initialize, which every action is set up with.
 */
package lkp.platform;

import java.util.ArrayList;
import java.util.List;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.base.Platform;

public class BasicPlatform
	implements Platform 
{
	private Context m_context = null;
	private List<Action> m_actions = new ArrayList<Action>();

	public void initialize( Context context ) throws LKPException {
		m_context = context;
	}

	public void addActions( Action action ) {
		m_actions.add( action );
	}

	public void execute( Condition condition ) throws LKPException {
		for ( Action action : m_actions ) {
			action.setUp( m_context );
			action.canDo();
			action.doIt( condition );
			action.tearDown();
		}
		//	実行済みのアクションを捨てる
		m_actions.clear();
	}
}
