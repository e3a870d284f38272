/*
 * Writes every statement of the Jena model stored in the context under "StoreModel" to storage.
 * Each statement becomes a Direction keyed "CREATE_STATEMENT" whose values are the text of its
 * subject, predicate and object, followed by a numeric id. Each Direction goes to the accessor's
 * insert method, one statement at a time.
 */
package lkp.action.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import lkp.action.ModelAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

public class StoreModelAction 
  extends ModelAction
  implements BasicObject, Parameter
{
  public void setUp(Context context) 
    throws LKPException 
  {
    super.setUp(context);
    setModel((Model) context.getElement(STORE_MODEL));
  }

  protected void canRun() 
    throws LKPException 
  {
  }
  
  protected void run(Condition condition)
    throws LKPException  
  {
    StorageAccessor accessor = (StorageAccessor) getContext().getElement(STORAGE_ACCESSOR);
    // Ids start one above the highest graph id already stored and grow by one per statement. With
    // a maximum of 7 and three statements, the ids are 8, 9 and 10.
    int graphId = accessor.getMaxGraphID() + 1;
    
    //格納データの抽出
    StmtIterator it = getModel().listStatements();
        
    //アクセサへの登録
    while(it.hasNext())
    {
      Direction params = new Direction();
      Statement st = it.nextStatement();
      Resource res = st.getSubject();
      Property prop = st.getPredicate();
      RDFNode obj = st.getObject();

      params.setKey(CREATE_STATEMENT);
      params.addValue(res.toString());
      params.addValue(prop.toString());
      params.addValue(obj.toString());
      params.addValue(Integer.toString(graphId++));
    	    
      accessor.insert(params);
    }
  }
}
