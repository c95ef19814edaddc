/* Stand-in for the host's oracle.adf.model.binding.DCDataControl (Oracle ADF model): the data control of an application module. */
package oracle.adf.model.binding;

import oracle.jbo.ApplicationModule;

public class DCDataControl
{
    private final ApplicationModule applicationModule;

    public DCDataControl(ApplicationModule applicationModule)
    {
        this.applicationModule = applicationModule;
    }

    public ApplicationModule getApplicationModule()
    {
        return applicationModule;
    }
}
