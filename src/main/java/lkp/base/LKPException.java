/*
 * The one exception type of the program. It is unchecked, so methods such as
 * StorageAccessFactory.getModel can throw it without declaring it.
 */
package lkp.base;

public class LKPException
	extends RuntimeException 
{
	public LKPException() {
		super();
	}

	public LKPException( String message ) {
		super( message );
	}

	public LKPException( Throwable cause ) {
		super( cause );
	}
}
