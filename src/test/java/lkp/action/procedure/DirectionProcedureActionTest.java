/*
 * The CSV and RDF direction procedures with a WHICH_MODEL value that is built at run time, as one
 * read from a setting is, and so is equal to "ConditionModel" without being the same String.
 */
package lkp.action.procedure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import java.util.Arrays;
import java.util.List;

import lkp.base.Action;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.Platform;
import lkp.platform.PlatformFactory;
import lkp.util.Direction;

import org.junit.Test;

public class DirectionProcedureActionTest {

	/**
	 * The procedure runs on a fresh context whose ConditionModel entry holds the input, and the
	 * single Direction it leaves there in place of the input is returned.
	 */
	private static Direction run(Object conditionModel, Action action) {
		Context context = new BasicContext();
		Platform p = PlatformFactory.createDefaultPlatform();
		p.initialize(context);
		context.putElement("ConditionModel", conditionModel);
		Condition condition = new BasicCondition();
		// new String gives a String equal to the literal but not the same object, so the test
		// passes only where the name is compared with equals.
		condition.setCondition("WHICH_MODEL", new String("ConditionModel"));
		p.addActions(action);
		p.execute(condition);
		List<?> directions = (List<?>) context.getElement("ConditionModel");
		assertEquals(1, directions.size());
		return (Direction) directions.get(0);
	}

	@Test
	public void csvRowsBecomeDirections() {
		// The first cell, SEARCH_SUBJECT, becomes the key and the one cell after it the only
		// value.
		Direction d = run(Arrays.<String[]>asList(new String[] { "SEARCH_SUBJECT", "Taro" }),
				new CSVDirectionProcedureAction());
		assertEquals("SEARCH_SUBJECT", d.getKey());
		assertArrayEquals(new String[] { "Taro" }, d.getValues());
	}

	@Test
	public void rdfStatementsBecomeDirections() {
		Model model = ModelFactory.createDefaultModel();
		model.add(model.createResource("urn:Taro"), model.createProperty("urn:livesIn"),
				model.createResource("urn:Tokyo"));
		Direction d = run(model, new RDFDirectionProcedureAction());
		// The statement becomes one Direction whose values are its subject, predicate and object
		// URIs, in that order; the key is not checked here.
		assertArrayEquals(new String[] { "urn:Taro", "urn:livesIn", "urn:Tokyo" }, d.getValues());
	}
}
