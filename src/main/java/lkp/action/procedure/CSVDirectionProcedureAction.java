/*
 * Converts the CSV rows stored under "ConditionModel" into Direction objects and stores the list
 * back under the same key, replacing the rows. Each row's first cell becomes the key and the rest
 * become the values, so the row {"k","a","b"} gives key k with values a and b.
 */
package lkp.action.procedure;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.Direction;

public class CSVDirectionProcedureAction 
	          extends ProcedureAction 
	          implements Parameter, BasicObject 
{

  public void setUp(Context context)
    throws LKPException 
  {
    super.setUp(context);
  }

  protected void canRun() 
    throws LKPException 
  {
  }

  @SuppressWarnings("unchecked")
  protected void run(Condition condition)
    throws LKPException 
  {
    if(CONDITION_MODEL.equals(condition.getCondition(WHICH_MODEL)))
    {
      List<String[]> lists = (List<String[]>) getContext().getElement(CONDITION_MODEL);
      List<Direction> directions = new ArrayList<Direction>();
      if(lists.size()>0)
      {
        String[] data = null;
        for(int i=0;i<lists.size();i++)
        {
          data = lists.get(i);
          // A row must hold a key and at least one value. A row of one cell or none aborts the
          // whole conversion, and an empty row list also throws.
          if(data.length<=1) throw new LKPException();
          Direction dir = new Direction();
          dir.setKey(data[0]);
          for(int j=1;j<data.length;j++)
          {
            dir.addValue(data[j]);
          }
          directions.add(dir);
        }
        getContext().putElement(CONDITION_MODEL, directions);
      }else
      {
        throw new LKPException();
      }
    }else
    {
      throw new LKPException();
    }
  }
}
