/*
 * Runs one storage query for each Direction in the "ConditionModel" list and turns each result set
 * into a separate Jena model built from its Subj, Prop and Obj columns. The models are collected
 * in the same order as the conditions and put into the context as "ResultModel", one model per
 * condition.
 */
package lkp.action.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Statement;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import lkp.action.DirectionAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

public class SearchModelAction 
  extends DirectionAction
  implements BasicObject, Parameter 
{  
  @SuppressWarnings("unchecked")
  public void setUp(Context context) 
    throws LKPException 
  {
    super.setUp(context);
    setModel((List<Direction>) context.getElement(CONDITION_MODEL));
  }
  
  protected void run(Condition condition)
    throws LKPException 
  {
    StorageAccessor accessor = (StorageAccessor) getContext().getElement(STORAGE_ACCESSOR);
    List<Direction> models = getModel();
    List<Model> results = new ArrayList<Model>();
    
    for(int i=0;i<models.size();i++)
    {
      Direction direction=models.get(i);
      // A Direction from an RDF condition file has no key; it gets this action's kind.
      if(direction.getKey().length()==0) direction.setKey(SEARCH_STATEMENT);
      Model search = ModelFactory.createDefaultModel();
      ResultSet rs = accessor.select(direction);
      
      try 
      {
        while (rs.next()) 
        {
		  String subj = rs.getString(DB_SUBJ);
		  String prop = rs.getString(DB_PROP);
		  String obj = rs.getString(DB_OBJ);
		  // This createStatement overload takes the object as a String, so every Obj value becomes
		  // a literal, even when it holds a URI.
		  Statement s1 = search.createStatement(search.createResource(subj),
				                       		        search.createProperty(prop),
				                       		        obj);
		  search.add(s1);
		}
	  } catch(Exception e) 
	  {
		// Any failure while reading the result set, SQL errors included, is wrapped in
		// LKPException, and no ResultModel is stored.
		throw new LKPException(e);
	  } finally
	  {
		// Closing the statement also closes its result set, on success and on failure alike.
		try { rs.getStatement().close(); } catch(Exception e) {}
	  }
    results.add(search);
    }
    getContext().putElement(RESULT_MODEL, results);
  }
}
