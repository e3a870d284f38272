/*
 * Runs queued actions on one context. execute runs each action in the order it was added, through
 * setUp, canDo, doIt and tearDown, before the next one starts, and then empties the queue.
 */
package lkp.base;

public interface Platform 
	extends Initializable 
{
	public void addActions( Action action );

	public void execute( Condition condition ) throws LKPException;
}
