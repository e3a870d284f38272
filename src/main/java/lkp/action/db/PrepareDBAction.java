/*
 * run and canRun do nothing, so the action's effect is the inherited setUp, which places the
 * storage objects in the context.
 */
package lkp.action.db;

import lkp.action.DBAction;
import lkp.base.Condition;
import lkp.base.LKPException;

/**
 *		<pre>
 *		データベース準備のアクション
 *		cf.DBAction*
 *		</pre>
 */
public class PrepareDBAction
	extends DBAction 
{
	protected void run( Condition condition ) throws LKPException
	{
	}

	protected void canRun() throws LKPException {
	}
}
