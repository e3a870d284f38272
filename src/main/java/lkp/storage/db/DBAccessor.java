/*
 * Carries out StorageAccessor operations on a relational table using two collaborators from the
 * Context: a DBModel that returns named SQL with placeholders filled in, and a DBExecutor that
 * runs that SQL over JDBC. Each operation first sets ${table} from the Environment, picks a
 * statement name from the Direction's key, and builds matching lists of type tags and values. It
 * then hands the SQL and both lists to the executor. Text values pass through ResourceUtil.getURI
 * before binding. An unmatched key raises LKPException.
 */
package lkp.storage.db;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import lkp.base.Context;
import lkp.base.Initializable;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;
import lkp.util.Environment;
import lkp.util.ResourceUtil;

public class DBAccessor implements StorageAccessor, Initializable, BasicObject,
		Parameter {

	private DBModel m_model = null;
	private DBExecutor m_executor = null;

	/**
	 * Both objects must already be in the Context, as a DBModel and a DBExecutor, or the casts
	 * throw ClassCastException. This method does not create them.
	 */
	public void initialize(Context context) throws LKPException {
		m_model = (DBModel) context.getElement(BasicObject.STORAGE_MODEL);
		m_executor = (DBExecutor) context
				.getElement(BasicObject.STORAGE_EXECUTOR);
	}

	/**
	 * Fills ${table} and ${column} from the Environment's createStatementTable entries and runs
	 * CreateStatementTable as plain SQL, with nothing bound.
	 */
	public void createStorage() {
		m_model.putParam("${table}", Environment.getEnvironment().getProperty(
				"createStatementTable", "table"));
		m_model.putParam("${column}", Environment.getEnvironment()
				.getProperty("createStatementTable", "column"));
		m_executor.exec(m_model.getSQL("CreateStatementTable"));
	}

	public void dropStorage() {
		// Unlike createStorage, any failure here is printed and swallowed.
		try {
			m_model.putParam("${table}", Environment.getEnvironment()
					.getProperty("createStatementTable", "table"));
			m_executor.exec(m_model.getSQL("DropTable"));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void insert(Direction params) throws LKPException {
		m_model.putParam("${table}", Environment.getEnvironment().getProperty(
				"createStatementTable", "table"));

		// types and lists are parallel. The executor reads types.get(i - 1) for each i up to
		// lists.size(), so both lists must match the placeholders of the named SQL in count and
		// order.
		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// Only CREATE_STATEMENT is accepted. Values 0 to 2 become URIs, and value 3 stays text
		// that the executor parses as an int; a non-numeric value fails there as a wrapped
		// NumberFormatException.
		if (params.getKey().equalsIgnoreCase(CREATE_STATEMENT)){
			kind = "InsertStatement";
			types.add("String");
			types.add("String");
			types.add("String");
			types.add("int");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));
			lists.add(params.getValue(3));

			m_executor.exec(m_model.getSQL(kind), types, lists);
		} else
			throw new LKPException();
	}

	public void delete(Direction params) throws LKPException {
		m_model.putParam("${table}", Environment.getEnvironment().getProperty(
				"createStatementTable", "table"));

		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// Only DELETE_STATEMENT is accepted, and it binds three URI values.
		if (params.getKey().equalsIgnoreCase(DELETE_STATEMENT)) {
			kind = "DeleteStatementSPO";
			types.add("String");
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));

			m_executor.exec(m_model.getSQL(kind), types, lists);
		} else
			throw new LKPException();

	}

	public void update(Direction params) throws LKPException {
		m_model.putParam("${table}", Environment.getEnvironment().getProperty(
				"createStatementTable", "table"));

		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// UPDATE_PREDICATE binds three values and every other accepted key binds two. The named
		// statement in the SQL file decides which value fills which column.
		if (params.getKey().equalsIgnoreCase(UPDATE_PREDICATE)) {
			kind = "UpdateStatementPSO";
			types.add("String");
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));
		}

		else if (params.getKey().equalsIgnoreCase(UPDATE_SUBJECT)) {
			kind = "UpdateStatementSP";
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}

		else if (params.getKey().equalsIgnoreCase(UPDATE_OBJECT)) {
			kind = "UpdateStatementOP";
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}

		else if (params.getKey().equalsIgnoreCase(CHANGE_SUBJECT)) {
			kind = "UpdateStatementS";
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}

		else if (params.getKey().equalsIgnoreCase(CHANGE_OBJECT)) {
			kind = "UpdateStatementO";
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}

		else if (params.getKey().equalsIgnoreCase(CHANGE_PREDICATE)) {
			kind = "UpdateStatementP";
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
		}

		else
			throw new LKPException();
		// This line is reached only after a branch matched, because the final else throws.
		m_executor.exec(m_model.getSQL(kind), types, lists);

	}

	public ResultSet select(Direction params) throws LKPException {
		m_model.putParam("${table}", Environment.getEnvironment().getProperty(
				"createStatementTable", "table"));

		List<String> types = new ArrayList<String>();
		List<String> lists = new ArrayList<String>();
		String kind = "";

		// SEARCH_STATEMENT binds three values, while SEARCH_SUBJECT and SEARCH_PREDICATE each bind
		// only value 0. The caller owns the returned ResultSet.
		if (params.getKey().equalsIgnoreCase(SEARCH_STATEMENT)) {
			kind = "SelectStatementSPO";
			types.add("String");
			types.add("String");
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
			lists.add(ResourceUtil.getURI(params.getValue(1)));
			lists.add(ResourceUtil.getURI(params.getValue(2)));
		} else if (params.getKey().equalsIgnoreCase(SEARCH_SUBJECT)) {
			kind = "SelectStatementS";
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
		} else if (params.getKey().equalsIgnoreCase(SEARCH_PREDICATE)) {
			kind = "SelectStatementP";
			types.add("String");

			lists.add(ResourceUtil.getURI(params.getValue(0)));
		} else
			throw new LKPException("Parameter can not exist");

		return m_executor.execQuery(m_model.getSQL(kind), types, lists);
	}

	/**
	 * Both counts run a parameterless named query and read column 1 of its first row.
	 */
	public int getMaxGraphID() {
		return getIntValue("GetMaxGraphID");
	}

	public int getStorageCount() {
		return getIntValue("GetRowCount");
	}

	/**
	 * Returns 0 for a query with no rows and throws LKPException on any failure, so a failure is
	 * not taken for an empty table. Closing the statement also closes its ResultSet.
	 */
	private int getIntValue(String name) {
		try {
			m_model.putParam("${table}", Environment.getEnvironment()
					.getProperty("createStatementTable", "table"));
			ResultSet rs = m_executor.execQuery(m_model.getSQL(name));
			try (Statement st = rs.getStatement()) {
				if (rs.next())
					return rs.getInt(1);
				else
					return 0;
			}
		} catch (Exception e) {
			throw new LKPException(e);
		}
	}
}
