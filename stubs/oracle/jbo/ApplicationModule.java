/* Stand-in for the host's oracle.jbo.ApplicationModule (Oracle ADF Business Components), implemented by the web application. */
package oracle.jbo;

public interface ApplicationModule
{
    Transaction getTransaction();
}
