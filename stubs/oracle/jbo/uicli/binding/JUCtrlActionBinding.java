/* Stand-in for the host's oracle.jbo.uicli.binding.JUCtrlActionBinding (Oracle ADF): an action binding that runs its operation. */
package oracle.jbo.uicli.binding;

public class JUCtrlActionBinding
{
    private final Runnable operation;

    public JUCtrlActionBinding(Runnable operation)
    {
        this.operation = operation;
    }

    public void doIt()
    {
        operation.run();
    }
}
