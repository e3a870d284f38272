/*
 * Loads named SQL statements from the file given by the SQL.FILE property and returns them with
 * ${...} placeholders replaced. initialize feeds each trimmed line through a small state machine:
 * lines starting with # are comments, the first other line after a comment or the file start is a
 * statement name, and the lines after it form that statement's SQL. A comment line ends the entry.
 * Values set with putParam apply to every later getSQL call until clearParam is called.
 */
package lkp.storage.db;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.storage.StorageModel;
import lkp.util.Environment;

public class DBModel implements StorageModel, Initializable {

	private static final int LOAD_STATE_INIT = 0;
	private static final int LOAD_STATE_COMMENT = 1;
	private static final int LOAD_STATE_INDEX = 2;
	private static final int LOAD_STATE_SQL = 3;
	private static final int LOAD_STATE_FINAL = 4;

	/**
	 * m_map maps statement names to SQL text, and m_param maps placeholder tokens to their
	 * replacement values.
	 */
	private Map<String, StringBuffer> m_map = new HashMap();
	private Map<String, String> m_param = new HashMap();
	private String m_index = null;
	private StringBuffer m_buffer = null;
	private int m_loading = LOAD_STATE_INIT;

	public void initialize(Context context) throws LKPException {

		try (BufferedReader reader = new BufferedReader(new FileReader(Environment.getEnvironment()
					.getProperty("SQL.FILE")))) {
			m_loading = LOAD_STATE_INIT;
			String line;
			while ((line = reader.readLine()) != null) {
				extract(line.trim());
			}
			// flush the last pending entry
			m_loading = LOAD_STATE_FINAL;
			// The FINAL state matches no case in changeState, so this non-empty line reaches the
			// store branch of extract and saves the pending entry.
			extract("dummy_line");

		} catch (Exception e) {

			throw new LKPException(e);
		}
	}

	public void putParam(String key, String value) {
		m_param.put(key, value);
	}

	public void clearParam() {
		m_param.clear();
	}

	/**
	 * An unknown index makes m_map.get return null, so substring throws NullPointerException.
	 */
	public String getSQL(String index) {
		StringBuffer buf = m_map.get(index);
		return substitute(buf.substring(0));

	}

	private String substitute(String sql) {
		Iterator<String> it = m_param.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			String val = m_param.get(key);

			// Escaping $, { and } makes the key match literally; for example, ${table} becomes the
			// pattern \$\{table\}. The value is quoted, so a $ or \ in it is inserted as it is.
			key = key.replaceAll("\\$", "\\\\\\$");
			key = key.replaceAll("\\{", "\\\\\\{");
			key = key.replaceAll("\\}", "\\\\\\}");

			Pattern pattern = Pattern.compile(key);
			Matcher matcher = pattern.matcher(sql);
			sql = matcher.replaceAll(Matcher.quoteReplacement(val));
		}
		return sql;
	}

	private void extract(String line) {

		// Blank lines neither change state nor end an entry.
		if (line.length() == 0) {
			return;
		}
		if (line.charAt(0) == '#') {
			// コメント
			changeState("COMMENT");
		} else {
			// インデックス、SQL
			changeState("NON_COMMENT");

		}

		if (m_loading == LOAD_STATE_INDEX) {
			m_index = line;
			m_buffer = new StringBuffer();
		} else if (m_loading == LOAD_STATE_SQL) {
			// Lines are joined with a space; for example, SELECT * and FROM t become SELECT * FROM t.
			m_buffer.append(m_buffer.length() > 0 ? " " : "").append(line);
		} else if (m_index != null && m_buffer.length() > 0) {
			m_map.put(m_index, m_buffer);
			m_index = null;
			m_buffer = null;
		}

	}

	/**
	 * Any comment line moves to COMMENT. A non-comment line moves INIT or COMMENT to INDEX, and
	 * INDEX or SQL to SQL. For example, the lines # x, Q, SELECT 1 and # y give COMMENT, INDEX,
	 * SQL, COMMENT, and the last step stores Q.
	 */
	private void changeState(String event) {

		switch (m_loading) {
			case LOAD_STATE_INIT:
			case LOAD_STATE_COMMENT:
				if ("COMMENT".equalsIgnoreCase(event)) {
					m_loading = LOAD_STATE_COMMENT;
				} else {
					m_loading = LOAD_STATE_INDEX;
				}
				break;
			case LOAD_STATE_INDEX:
			case LOAD_STATE_SQL:
				if ("COMMENT".equalsIgnoreCase(event)) {
					m_loading = LOAD_STATE_COMMENT;
				} else {
					m_loading = LOAD_STATE_SQL;
				}
				break;
		}
	}
}
