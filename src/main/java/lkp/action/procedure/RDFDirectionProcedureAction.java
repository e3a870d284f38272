/*
 * Replaces the Jena model stored under "ConditionModel" with the Direction list that
 * ModelUtil.extractStatement derives from it. This lets the model actions that read ConditionModel
 * work with a list.
 */
package lkp.action.procedure;

import com.hp.hpl.jena.rdf.model.Model;

import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.Direction;
import lkp.util.ModelUtil;

public class RDFDirectionProcedureAction 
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

  protected void run(Condition condition)
    throws LKPException 
  {
    if(CONDITION_MODEL.equals(condition.getCondition(WHICH_MODEL)))
    {
      Model model = (Model) getContext().getElement(CONDITION_MODEL);
      List<Direction> directions = ModelUtil.extractStatement(model);
      getContext().putElement(CONDITION_MODEL, directions);
    }else
    {
      throw new LKPException();
    }
  }
}
