/*
 * String helpers that accept null.
 */
package lkp.util;

public class StringUtil {

	public static int length( String str ) {
		if ( str == null )
			return 0;
		return str.length();
	}
}
