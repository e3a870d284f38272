/*
 * DBModel's reading of the SQL file that lkp.properties names.
 */
package lkp.storage.db;

import static org.junit.Assert.assertEquals;

import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.util.Environment;

import org.junit.Test;

public class DBModelTest {

	@Test
	public void readsEveryEntryAndFillsPlaceholders() {
		Context context = new BasicContext();
		Environment.getEnvironment().initialize(context);
		DBModel model = new DBModel();
		model.initialize(context);
		model.putParam("${table}", "T");
		model.putParam("${column}", "A INT");

		// the first entry, after several comment lines
		assertEquals("CREATE TABLE T (A INT)", model.getSQL("CreateStatementTable"));
		// an entry on two lines
		assertEquals("UPDATE T SET Prop = ?2 WHERE Subj = ?1 AND Obj = ?3",
				model.getSQL("UpdateStatementPSO"));
		// the last entry, stored at the end of the file
		assertEquals("SELECT COUNT(*) FROM T", model.getSQL("GetRowCount"));
		// a value with $ and \ goes in as it is
		model.putParam("${table}", "T$1\\");
		assertEquals("SELECT COUNT(*) FROM T$1\\", model.getSQL("GetRowCount"));
	}
}
