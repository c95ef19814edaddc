/* Stand-in for the host's oracle.cabo.servlet.BajaContext (Oracle UIX): the context around the servlet request. */
package oracle.cabo.servlet;

import javax.servlet.http.HttpServletRequest;

public class BajaContext
{
    private final HttpServletRequest request;

    public BajaContext(HttpServletRequest request)
    {
        this.request = request;
    }

    public HttpServletRequest getServletRequest()
    {
        return request;
    }
}
