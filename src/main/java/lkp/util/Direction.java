/*
 * Holds a string key and an ordered list of string values, which are read back by index or copied
 * out as an array.
 */
package lkp.util;

import java.util.ArrayList;
import java.util.List;

public class Direction {

	private String m_key = "";
	private List<String> m_values = new ArrayList<String>();

	public Direction() {
		
	}
	
	public void setKey(String key) {
		m_key = key;
	}

	public void addValue(String value) {
		m_values.add(value);
	}

	public String getKey() {
		return m_key;
	}

	public String[] getValues() {
		return m_values.toArray(new String[0]);
	}
	
	public String getValue(int id) {
		// Throws IndexOutOfBoundsException when id is negative or not below getSize().
		return m_values.get(id);
	}
	
	public int getSize() {
		return m_values.size();
	}
}
