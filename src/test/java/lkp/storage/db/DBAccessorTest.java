/*
 * DBAccessor's choice of SQL by a Direction's key, on the table that the sample store leaves.
 */
package lkp.storage.db;

import static lkp.StatementTable.TYPE;
import static lkp.StatementTable.row;
import static lkp.StatementTable.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import lkp.LKPCSVStoreApp;
import lkp.base.BasicContext;
import lkp.base.LKPException;
import lkp.storage.StorageAccessFactory;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

import org.junit.Before;
import org.junit.Test;

public class DBAccessorTest {

	private StorageAccessor m_accessor;

	@Before
	public void store() {
		LKPCSVStoreApp.main(new String[0]);
		// A new accessor over an empty context follows each store, so each test starts from the
		// sample's 13 rows.
		m_accessor = StorageAccessFactory.getAccessor(new BasicContext());
	}

	private static Direction direction(String key, String... values) {
		Direction d = new Direction();
		d.setKey(key);
		for (String v : values)
			d.addValue(v);
		return d;
	}

	/** Applies the update and checks that exactly the row before became the row after. */
	private void assertUpdate(Direction d, String before, String after) throws Exception {
		List<String> expected = rows();
		// The expected rows are the current ones with before swapped in place for after; if before
		// is absent, indexOf gives -1 and set throws.
		expected.set(expected.indexOf(before), after);
		m_accessor.update(d);
		assertEquals(expected, rows());
	}

	@Test
	public void eachUpdateKindChangesItsColumn() throws Exception {
		// Each update starts from the row the one before left; here subject Taro and object Tokyo
		// pick the row whose predicate becomes worksIn.
		assertUpdate(direction("UPDATE_PREDICATE", "Taro", "worksIn", "Tokyo"),
				row("Taro", "livesIn", "Tokyo"), row("Taro", "worksIn", "Tokyo"));
		// Only one row has predicate worksIn, so just Taro's row takes the subject Ken.
		assertUpdate(direction("UPDATE_SUBJECT", "Ken", "worksIn"),
				row("Taro", "worksIn", "Tokyo"), row("Ken", "worksIn", "Tokyo"));
		assertUpdate(direction("UPDATE_OBJECT", "Kyoto", "worksIn"),
				row("Ken", "worksIn", "Tokyo"), row("Ken", "worksIn", "Kyoto"));
		// Tokyo and Osaka stand both as subject and as object: only the named column changes
		assertUpdate(direction("CHANGE_SUBJECT", "Tokyo", "Edo"),
				row("Tokyo", TYPE, "City"), row("Edo", TYPE, "City"));
		assertUpdate(direction("CHANGE_OBJECT", "Osaka", "Nara"),
				row("Hanako", "livesIn", "Osaka"), row("Hanako", "livesIn", "Nara"));
		assertUpdate(direction("CHANGE_PREDICATE", "worksIn", "bornIn"),
				row("Ken", "worksIn", "Kyoto"), row("Ken", "bornIn", "Kyoto"));
	}

	@Test
	public void unknownKeyThrows() throws Exception {
		// Insert, delete, update and select each get the same four values and must each throw
		// LKPException, and the table must still have its 13 rows.
		Direction d = direction("NO_SUCH_KEY", "Taro", "livesIn", "Tokyo", "1");
		Runnable[] calls = { () -> m_accessor.insert(d), () -> m_accessor.delete(d),
				() -> m_accessor.update(d), () -> m_accessor.select(d) };
		for (Runnable call : calls) {
			try {
				call.run();
				fail();
			} catch (LKPException expected) {
			}
		}
		assertEquals(13, rows().size());
	}
}
