/* Stand-in for the host's oracle.adf.controller.struts.actions.DataActionContext (Oracle ADF controller). */
package oracle.adf.controller.struts.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;

public class DataActionContext
{
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private final BindingContext bindingContext;
    private final DCBindingContainer bindingContainer;

    public DataActionContext(HttpServletRequest request, HttpServletResponse response,
                             BindingContext bindingContext, DCBindingContainer bindingContainer)
    {
        this.request = request;
        this.response = response;
        this.bindingContext = bindingContext;
        this.bindingContainer = bindingContainer;
    }

    public HttpServletRequest getHttpServletRequest()
    {
        return request;
    }

    public HttpServletResponse getHttpServletResponse()
    {
        return response;
    }

    public BindingContext getBindingContext()
    {
        return bindingContext;
    }

    public DCBindingContainer getBindingContainer()
    {
        return bindingContainer;
    }
}
