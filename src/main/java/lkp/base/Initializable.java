/*
 * An object that is made ready from the context before use.
 */
package lkp.base;

public interface Initializable {

	public void initialize( Context context ) throws LKPException;
}
