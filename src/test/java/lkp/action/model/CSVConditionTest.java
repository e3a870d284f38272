/*
 * The CSV condition path: rows read by CSVReadAction into ConditionModel, turned into Directions
 * by CSVDirectionProcedureAction, whose first cell is the key, and run by a model action.
 */
package lkp.action.model;

import static lkp.StatementTable.row;
import static lkp.StatementTable.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.Model;

import java.io.ByteArrayInputStream;
import java.util.List;

import lkp.LKPCSVStoreApp;
import lkp.action.db.PrepareDBAction;
import lkp.action.io.CSVReadAction;
import lkp.action.procedure.CSVDirectionProcedureAction;
import lkp.base.Action;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.base.Platform;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

import org.junit.Before;
import org.junit.Test;

public class CSVConditionTest {

	private Context m_context;

	@Before
	public void store() {
		LKPCSVStoreApp.main(new String[0]);
	}

	/**
	 * Each run builds a fresh context from lkp.properties and a new platform with four actions,
	 * and hands the CSV text over as a byte stream under INPUT.STREAM.
	 */
	private void run(String csv, Action modelAction) {
		m_context = new BasicContext();
		Environment.getEnvironment().initialize(m_context);
		Platform p = PlatformFactory.createDefaultPlatform();
		p.initialize(m_context);
		Condition condition = new BasicCondition();
		// WHICH_MODEL sends the read rows, and then their Directions, to the ConditionModel entry.
		condition.setCondition("WHICH_MODEL", "ConditionModel");
		m_context.putElement("INPUT.STREAM", new ByteArrayInputStream(csv.getBytes()));
		p.addActions(new PrepareDBAction());
		p.addActions(new CSVReadAction());
		p.addActions(new CSVDirectionProcedureAction());
		p.addActions(modelAction);
		p.execute(condition);
	}

	@Test
	public void keyedRowsSearchAndUpdate() throws Exception {
		run("SEARCH_SUBJECT,Taro\nSEARCH_PREDICATE,livesIn\n", new SearchModelAction());
		// ResultModel holds one model for each CSV row: 2 statements have subject Taro and 3 have
		// predicate livesIn.
		List<?> results = (List<?>) m_context.getElement("ResultModel");
		assertEquals(2, ((Model) results.get(0)).size());
		assertEquals(3, ((Model) results.get(1)).size());

		List<String> before = rows();
		run("CHANGE_OBJECT,Tokyo,Kyoto\n", new UpdateModelAction());
		List<String> after = rows();
		assertTrue(after.contains(row("Taro", "livesIn", "Kyoto")));
		assertTrue(after.contains(row("Jiro", "livesIn", "Kyoto")));
		// The CHANGE_OBJECT row turns each object Tokyo into Kyoto; the pattern is anchored at the
		// end, so it rewrites only the object, and the row with subject Tokyo stays as it is.
		before.replaceAll(r -> r.replaceAll("#Tokyo$", "#Kyoto"));
		assertEquals(before, after);
	}

	@Test(expected = LKPException.class)
	public void rowOfOneCellFails() {
		// A row holding only its key cell ends the run with an LKPException.
		run("SEARCH_SUBJECT\n", new SearchModelAction());
	}
}
