/*
 * Test helper: reads the statement table of lkp.properties back over JDBC. Values are stored with
 * RDF.NS before them, as DBAccessor binds them.
 */
package lkp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class StatementTable {
	public static final String NS = "http://example.org/lkp#";
	public static final String TYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

	public static String stored(String name) {
		return NS + name;
	}

	/** One row as the test writes it: stored subject, predicate and object joined by spaces. */
	public static String row(String subj, String prop, String obj) {
		return stored(subj) + " " + stored(prop) + " " + stored(obj);
	}

	public static List<String> rows() throws Exception {
		return query("SELECT Subj || ' ' || Prop || ' ' || Obj FROM LKPStatement ORDER BY GraphID");
	}

	public static List<String> graphIds() throws Exception {
		return query("SELECT GraphID FROM LKPStatement ORDER BY GraphID");
	}

	private static List<String> query(String sql) throws Exception {
		List<String> result = new ArrayList<String>();
		try (Connection con = DriverManager.getConnection("jdbc:h2:./lkpdb", "sa", "");
				ResultSet rs = con.createStatement().executeQuery(sql)) {
			while (rs.next())
				result.add(rs.getString(1));
		}
		return result;
	}
}
