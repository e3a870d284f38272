/*
 * The store procedure on a data CSV whose header names a class that the resource RDF does not
 * declare.
 */
package lkp.action.procedure;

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

	@Test(expected = LKPException.class)
	public void undeclaredHeaderClassFails() {
		Context context = new BasicContext();
		Environment.getEnvironment().initialize(context);
		Platform p = PlatformFactory.createDefaultPlatform();
		p.initialize(context);
		context.putElement("READ.FILE", context.getElement("RESOURCE.FILE"));
		p.addActions(new RDFReadAction());
		p.execute(new BasicCondition());

		context.putElement("DataModel", Arrays.asList(
				new String[] { "Person", "Country" }, new String[] { "Taro", "Japan" }));
		p.addActions(new CSVStoreProcedureAction());
		p.execute(new BasicCondition());
	}
}
