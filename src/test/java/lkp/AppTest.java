/*
 * The four programs end to end, through their main methods, on the sample files that
 * lkp.properties names.
 */
package lkp;

import static lkp.StatementTable.row;
import static lkp.StatementTable.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.com.bytecode.opencsv.CSVReader;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AppTest {

	/**
	 * The store program runs before each test, so each test starts from the table the sample store
	 * leaves, whatever an earlier test changed.
	 */
	@Before
	public void store() {
		LKPCSVStoreApp.main(new String[0]);
	}

	/**
	 * A row matches when part appears anywhere in it, in any column.
	 */
	private static long count(List<String> rows, String part) {
		return rows.stream().filter(r -> r.contains(part)).count();
	}

	@Test
	public void storeRecreatesTableWithSchemaTypesAndProperties() throws Exception {
		// Storing again after the run in @Before must still give 13 rows numbered 1 to 13, not add
		// to the table.
		LKPCSVStoreApp.main(new String[0]);
		List<String> rows = rows();
		// 5 schema statements, 5 distinct data cells typed, 3 data rows linked, ids 1 to 13 again
		assertEquals(13, rows.size());
		List<String> ids = new ArrayList<String>();
		for (int i = 1; i <= 13; i++)
			ids.add(Integer.toString(i));
		assertEquals(ids, StatementTable.graphIds());
		// Each row begins with its subject, so this counts the statements whose subject is
		// livesIn.
		assertEquals(3, rows.stream().filter(r -> r.startsWith(StatementTable.stored("livesIn"))).count());
		assertEquals(2, count(rows, "rdf-schema#Class"));
		assertEquals(3, count(rows, StatementTable.TYPE + " " + StatementTable.stored("Person")));
		assertEquals(2, count(rows, StatementTable.TYPE + " " + StatementTable.stored("City")));
		assertTrue(rows.contains(row("Taro", "livesIn", "Tokyo")));
		assertTrue(rows.contains(row("Hanako", "livesIn", "Osaka")));
		assertTrue(rows.contains(row("Jiro", "livesIn", "Tokyo")));
	}

	@Test
	public void searchWritesOneRowForEachStoredMatch() throws Exception {
		LKPCSVSearchApp.main(new String[0]);
		List<String[]> result;
		// The search writes its matches to result.csv in the working directory; the one row's
		// three cells are joined with spaces to compare with row.
		try (CSVReader reader = new CSVReader(new FileReader("result.csv"))) {
			result = reader.readAll();
		}
		assertEquals(1, result.size());
		assertEquals(row("Taro", "livesIn", "Tokyo"), String.join(" ", result.get(0)));
	}

	@Test
	public void updateChangesPredicateOfMatchingRowOnly() throws Exception {
		List<String> before = rows();
		LKPCSVUpdateApp.main(new String[0]);
		List<String> after = rows();
		assertEquals(before.size(), after.size());
		assertTrue(after.contains(row("Taro", "worksIn", "Tokyo")));
		assertFalse(after.contains(row("Taro", "livesIn", "Tokyo")));
		// Once the one changed row is taken from each list, the rest must be equal and in the same
		// GraphID order.
		before.remove(row("Taro", "livesIn", "Tokyo"));
		after.remove(row("Taro", "worksIn", "Tokyo"));
		assertEquals(before, after);
	}

	@Test
	public void deleteRemovesMatchingRowOnly() throws Exception {
		List<String> before = rows();
		LKPCSVDeleteApp.main(new String[0]);
		// List.remove drops only the first equal row, so the delete must take out exactly that one
		// row and keep the order of the rest.
		before.remove(row("Hanako", "livesIn", "Osaka"));
		assertEquals(before, rows());
	}
}
