/*
 * Condition kept in a HashMap. getCondition gives back the same String object that was set, so
 * callers may compare it with ==.
 */
package lkp.base;

import java.util.HashMap;
import java.util.Map;

public class BasicCondition
	implements Condition 
{
	private Map<String, String> m_conditions = new HashMap<String, String>();

	public void setCondition( String name, String value ) {
		m_conditions.put( name, value );
	}

	public String getCondition( String name ) {
		return m_conditions.get( name );
	}
}
