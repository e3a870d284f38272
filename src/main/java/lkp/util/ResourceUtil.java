/*
 * Adds or strips the RDF.NS namespace prefix read from Environment.
 */
package lkp.util;

public class ResourceUtil {

	public static String getURI(String id) {
		String uri = Environment.getEnvironment().getProperty("RDF.NS");
		// The prefix is added only when absent, so repeated calls leave the id unchanged.
		if(!id.startsWith(uri)) {
			id = uri + id;
		}
		return id;
	}
	
	public static String removeNameSpace(String uri) {
		String ns = Environment.getEnvironment().getProperty("RDF.NS");
		// The input is trimmed and single quotes removed before the prefix test, so a quoted full
		// URI still loses its namespace.
		uri = uri.trim().replace("'", "");
		if(uri.startsWith(ns))
			return uri.substring(ns.length());
		else 
			return uri;
	}
	
}
