/*
 * One step that a Platform runs: setUp with the context, canDo to check that the step can run,
 * doIt with the condition, and tearDown, which hands the context back.
 */
package lkp.base;

public interface Action {

	public void setUp( Context context ) throws LKPException;

	public void canDo() throws LKPException;

	public void doIt( Condition condition ) throws LKPException;

	public Context tearDown();
}
