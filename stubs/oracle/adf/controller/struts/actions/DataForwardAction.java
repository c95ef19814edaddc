/* Stand-in for the host's oracle.adf.controller.struts.actions.DataForwardAction (Oracle ADF controller), on Struts' real Action. */
package oracle.adf.controller.struts.actions;

import org.apache.struts.action.Action;

public class DataForwardAction extends Action
{
}
