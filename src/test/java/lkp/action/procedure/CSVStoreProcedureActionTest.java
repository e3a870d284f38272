/*
 * The store procedure on the resource RDF: with a header class that it does not declare, and with
 * a literal such as a label in it.
 */
package lkp.action.procedure;

import static lkp.StatementTable.NS;
import static org.junit.Assert.assertTrue;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.Arrays;

import lkp.action.io.RDFReadAction;
import lkp.base.BasicCondition;
import lkp.base.BasicContext;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.base.Platform;
import lkp.platform.PlatformFactory;
import lkp.util.Environment;

import org.junit.Test;

public class CSVStoreProcedureActionTest {

	/**
	 * The context and platform last across readResource and store, so the model read first is
	 * still there when the store procedure runs.
	 */
	private Context m_context = new BasicContext();
	private Platform m_platform = PlatformFactory.createDefaultPlatform();

	private Model readResource() {
		Environment.getEnvironment().initialize(m_context);
		m_platform.initialize(m_context);
		// RDFReadAction reads the file named under READ.FILE, so the resource file setting is
		// copied there.
		m_context.putElement("READ.FILE", m_context.getElement("RESOURCE.FILE"));
		m_platform.addActions(new RDFReadAction());
		m_platform.execute(new BasicCondition());
		return (Model) m_context.getElement("RDFModel");
	}

	private Model store(String[]... rows) {
		m_context.putElement("DataModel", Arrays.asList(rows));
		m_platform.addActions(new CSVStoreProcedureAction());
		// The earlier execute emptied the queue, so this run has only the store procedure.
		m_platform.execute(new BasicCondition());
		return (Model) m_context.getElement("StoreModel");
	}

	@Test(expected = LKPException.class)
	public void undeclaredHeaderClassFails() {
		readResource();
		// The header names Country, which the resource RDF does not declare, so storing must fail.
		store(new String[] { "Person", "Country" }, new String[] { "Taro", "Japan" });
	}

	@Test
	public void literalInSchemaIsPassedOver() {
		Model schema = readResource();
		// The label puts a literal object into the schema; the store must pass over it and still
		// link Taro to Tokyo by livesIn.
		schema.add(schema.createResource(NS + "Person"), RDFS.label, "Person");
		Model stored = store(new String[] { "Person", "City" }, new String[] { "Taro", "Tokyo" });
		assertTrue(stored.contains(stored.createResource(NS + "Taro"),
				stored.createProperty(NS + "livesIn"), stored.createResource(NS + "Tokyo")));
	}
}
