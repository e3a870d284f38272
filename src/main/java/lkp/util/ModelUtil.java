/*
 * Turns each statement of a Jena RDF model into a Direction whose values are subject, predicate
 * and object strings at indices 0 to 2. The key is left empty.
 */
package lkp.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.ArrayList;
import java.util.List;

public class ModelUtil {

	public static List<Direction> extractStatement(Model model) {
		try {
			List<Direction> lists = new ArrayList<Direction>();

			StmtIterator it = model.listStatements();

			while(it.hasNext()) {
				Statement st = it.nextStatement();

				Direction data = new Direction();
				data.addValue(st.getSubject().toString());
				data.addValue(st.getPredicate().toString());
				data.addValue(st.getObject().toString());

				lists.add(data);
			}
			
			return lists;
		} catch(Exception e) {
			// Any exception while listing statements gives null, not a partial list.
			return null;
		}
	}
	
}
