/*
 * Runs SQL over a single JDBC Connection, which initialize opens from the DB.DRIVER, DB.URL,
 * DB.USER and DB.PASSWD Environment properties and destroy closes. exec runs updates and execQuery
 * runs queries. Each can take plain SQL, or prepared SQL whose ? placeholders are bound from
 * parallel lists of type tags and string values. Every failure is wrapped in LKPException.
 */
package lkp.storage.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.storage.StorageExecutor;
import lkp.util.Environment;

public class DBExecutor implements StorageExecutor, Initializable {

	private Connection m_con = null;

	public void initialize(Context context) throws LKPException {
		try {
			// Loading the driver class lets DriverManager find a driver for DB.URL.
			Class.forName(Environment.getEnvironment().getProperty("DB.DRIVER"));
			m_con = DriverManager.getConnection(Environment.getEnvironment().getProperty(
					"DB.URL"), Environment.getEnvironment().getProperty(
					"DB.USER"), Environment.getEnvironment().getProperty(
					"DB.PASSWD"));
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public void destroy() throws LKPException {
		try {
			m_con.close();
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public ResultSet execQuery(String sql) throws LKPException {
		try {
			Statement st = m_con.createStatement();
			return st.executeQuery(sql);
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public ResultSet execQuery(String sql, List<String> types, List<String> param)
			throws LKPException {
		try {
			PreparedStatement st = m_con.prepareStatement(sql, Statement.NO_GENERATED_KEYS);
			int size = param.size();
			// JDBC parameter indexes start at 1 while the lists start at 0, hence i - 1. The loop
			// length comes from param, so types needs at least that many entries.
			for (int i = 1; i <= size; i++) {
				String t = types.get(i - 1);

				if (t.equalsIgnoreCase("String")) {

					// The value is re-encoded and bound as it is; the driver does the quoting.
					String str = changeEncoding(param.get(i - 1));

					st.setString(i,str);

				} else if (t.equalsIgnoreCase("int")) {
					// Integer.valueOf throws NumberFormatException on non-numeric text, and the
					// catch below wraps it in LKPException.
					st.setInt(i, Integer.valueOf(param.get(i - 1)));
				} else {
					throw new LKPException("Illegal type");
				}
			}
			System.out.println("DBExecutor: "+st.toString());
			return st.executeQuery();
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	public void exec(String sql) throws LKPException {

		try (Statement st = m_con.createStatement()) {
			// Here the whole SQL string is re-encoded, whereas the prepared paths re-encode only
			// the bound values.
			st.execute(changeEncoding(sql));
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	/**
	 * The bound SQL is printed only after executeUpdate succeeds.
	 */
	public void exec(String sql, List<String> types, List<String> param)
			throws LKPException {
		try (PreparedStatement st = m_con.prepareStatement(sql,
					Statement.NO_GENERATED_KEYS)) {
			int size = param.size();
			for (int i = 1; i <= size; i++) {
				String t = types.get(i - 1);
				if (t.equalsIgnoreCase("String")) {
					
					String str = changeEncoding(param.get(i - 1));

					st.setString(i, str);

				} else if (t.equalsIgnoreCase("int")) {
					st.setInt(i, Integer.valueOf(param.get(i - 1)));
				} else {
					throw new Exception("Illegal type");
				}
			}
			st.executeUpdate();
			System.out.println("DBExecutor: " + st.toString());
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}

	/**
	 * Encodes to bytes in the DB.ENCODING charset and decodes them with the same charset, so
	 * characters that charset cannot represent come back replaced. If the property is missing or
	 * unknown, or str is null, the catch returns str unchanged.
	 */
	private String changeEncoding(String str) {
		try {
			return new String(str.getBytes(Environment.getEnvironment().getProperty("DB.ENCODING")), Environment.getEnvironment().getProperty("DB.ENCODING"));
		} catch (Exception e) {
			return str;
		}
	}
}
