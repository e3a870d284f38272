/*
 * Context kept in a HashMap, which also holds null values.
 */
package lkp.base;

import java.util.HashMap;
import java.util.Map;

public class BasicContext
	implements Context 
{
	/**
	 * The HashMap keeps null values, so a null from getElement does not tell an absent name from
	 * one stored as null; containElement does.
	 */
	private Map<String, Object> m_elements = new HashMap<String, Object>();

	public void putElement( String name, Object element ) {
		m_elements.put( name, element );
	}

	public Object getElement( String name ) {
		return m_elements.get( name );
	}

	public boolean containElement( String name ) {
		return m_elements.containsKey( name );
	}

	/**
	 * Removing a name that is not there does nothing.
	 */
	public void removeElement( String name ) {
		m_elements.remove( name );
	}
}
