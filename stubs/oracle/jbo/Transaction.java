/* Stand-in for the host's oracle.jbo.Transaction (Oracle ADF Business Components), implemented by the web application. */
package oracle.jbo;

public interface Transaction
{
    boolean isDirty();

    void rollback();
}
