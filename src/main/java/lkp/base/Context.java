/*
 * Named objects that the actions of one program share. A name may hold null.
 */
package lkp.base;

public interface Context {

	public void putElement( String name, Object element );

	public Object getElement( String name );

	public boolean containElement( String name );

	public void removeElement( String name );
}
