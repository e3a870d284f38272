/*
 * Deletes stored entries. setUp takes the Direction list stored in the context under
 * "ConditionModel", and run passes each entry, in list order, to the delete method of the
 * StorageAccessor stored under "StorageAccessor".
 */
package lkp.action.model;

import java.util.List;

import lkp.action.DirectionAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.StorageAccessor;
import lkp.util.Direction;

public class DeleteModelAction 
  extends DirectionAction
  implements BasicObject, Parameter 
{
  @SuppressWarnings("unchecked")
  public void setUp(Context context) 
    throws LKPException 
  {
    super.setUp(context);
    // The unchecked cast relies on an earlier step having already turned ConditionModel into a
    // list of Direction objects.
    setModel((List<Direction>) context.getElement(CONDITION_MODEL));
  }

  protected void run(Condition condition) 
    throws LKPException 
  {
    StorageAccessor accessor = (StorageAccessor) getContext().getElement(STORAGE_ACCESSOR);
    List<Direction> models = getModel();
    for(int i=0;i<models.size();i++)
    {
      Direction direction=models.get(i);
      // A Direction from an RDF condition file has no key; it gets this action's kind.
      if(direction.getKey().length()==0) direction.setKey(DELETE_STATEMENT);
      accessor.delete(direction);
    }
  }
}
