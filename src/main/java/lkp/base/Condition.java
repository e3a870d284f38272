/*
 * Named string settings handed to every action of one execute, such as WHICH_MODEL.
 */
package lkp.base;

public interface Condition {

	public void setCondition( String name, String value );

	public String getCondition( String name );
}
