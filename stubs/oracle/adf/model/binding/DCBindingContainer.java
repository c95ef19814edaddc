/* Stand-in for the host's oracle.adf.model.binding.DCBindingContainer (Oracle ADF model): the control bindings by name. */
package oracle.adf.model.binding;

import java.util.HashMap;

public class DCBindingContainer extends HashMap<String, Object>
{
    public Object findCtrlBinding(String name)
    {
        return get(name);
    }
}
