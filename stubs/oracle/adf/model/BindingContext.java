/* Stand-in for the host's oracle.adf.model.BindingContext (Oracle ADF model): the data controls by name. */
package oracle.adf.model;

import java.util.HashMap;

import oracle.adf.model.binding.DCDataControl;

public class BindingContext extends HashMap<String, DCDataControl>
{
    public DCDataControl findDataControl(String name)
    {
        return get(name);
    }
}
