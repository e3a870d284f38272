/*
 * Condition kept in a HashMap. A value set from a setting is equal to, but not the same String as,
 * a literal, so callers compare values with equals.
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
