/* Stand-in for the host's oracle.jbo.domain.Date (Oracle ADF Business Components): only the members this library calls. */
package oracle.jbo.domain;

import java.sql.Timestamp;

public class Date
{
    private final java.sql.Date data;

    public Date(Timestamp t)
    {
        data = new java.sql.Date(t.getTime());
    }

    public Date(java.sql.Date d)
    {
        data = d;
    }

    /** The value as a java.sql.Date that keeps the full milliseconds, time of day included. */
    public java.sql.Date getData()
    {
        return data;
    }
}
