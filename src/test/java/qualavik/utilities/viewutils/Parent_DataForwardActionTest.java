/*
 * Drives Parent_DataForwardAction through a subclass, with a mock request and response and a
 * hand-built binding context. It checks that rich navigation redirects only when the transaction
 * has no pending changes and that only local destinations are followed. It also checks that
 * navigate runs the named action binding before redirecting, and that handleException rolls back
 * and saves the message for Struts.
 */
package qualavik.utilities.viewutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.adf.controller.struts.actions.DataActionContext;
import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class Parent_DataForwardActionTest
{
    /** Un'action della web application, con il suo application module */
    static class OrdersAction extends Parent_DataForwardAction
    {
        protected void setAppModule()
        {
            amName = "Orders";
        }
    }

    private final MockHttpServletRequest req = new MockHttpServletRequest();
    private MockHttpServletResponse resp = new MockHttpServletResponse();
    /**
     * Set or read by the fake transaction and the Commit binding, so each test can steer and
     * observe them.
     */
    private boolean dirty, rolledBack, committed;
    private final Transaction transaction = new Transaction() {
        public boolean isDirty() { return dirty; }
        public void rollback() { rolledBack = true; }
    };

    /**
     * Builds a new context on each call but reads the current req and resp fields, so replacing
     * resp first gives a fresh response.
     */
    private DataActionContext ctx()
    {
        BindingContext data = new BindingContext();
        // Registered under amName with DataControl appended; the dirty check below passes only if
        // the action reaches this transaction.
        data.put("OrdersDataControl", new DCDataControl(new ApplicationModule() {
            public Transaction getTransaction() { return transaction; }
        }));
        DCBindingContainer bindings = new DCBindingContainer();
        bindings.put("Commit", new JUCtrlActionBinding(() -> committed = true));
        return new DataActionContext(req, resp, data, bindings);
    }

    @Test
    public void richnavRedirectsOnlyWithACleanTransaction()
    {
        req.setParameter("dest", "/app/orders.do");
        new OrdersAction().onRichnav(ctx());
        assertEquals("/app/orders.do", resp.getRedirectedUrl());
        // A clean transaction leads straight to the redirect, and no destination is kept for
        // later.
        assertNull(req.getAttribute("destNav"));

        dirty = true;
        resp = new MockHttpServletResponse();
        new OrdersAction().onRichnav(ctx());
        assertNull(resp.getRedirectedUrl());
        // With pending changes the action does not redirect and keeps the destination in destNav
        // instead.
        assertEquals("/app/orders.do", req.getAttribute("destNav"));
    }

    @Test
    public void onlyLocalDestinationsAreFollowed()
    {
        // Three destinations are each refused: an absolute URL to another host, a path starting
        // with a slash and a backslash, and a non-web scheme.
        for (String dest : new String[]{"http://other.example/x", "/\\other.example/x", "ftp://localhost/x"}) {
            req.setParameter("dest", dest);
            new OrdersAction().onRichnav(ctx());
            assertNull(dest, resp.getRedirectedUrl());
        }
        // The host check ignores case and accepts https.
        req.setParameter("dest", "https://LOCALHOST/app");
        new OrdersAction().onRichnav(ctx());
        assertEquals("https://LOCALHOST/app", resp.getRedirectedUrl());
    }

    @Test
    public void navigateRunsTheActionThenRedirects()
    {
        req.setParameter("todo", "Commit");
        req.setParameter("destination", "next.do");
        new OrdersAction().onNavigate(ctx());
        assertTrue(committed);
        assertEquals("next.do", resp.getRedirectedUrl());
    }

    @Test
    public void handleExceptionRollsBackAndSavesTheError()
    {
        new OrdersAction().handleException(ctx(), "Errore nel salvataggio", transaction);
        assertTrue(rolledBack);
        // The message key holds the literal text and is not a resource key, as Messaging.addError
        // builds it.
        ActionMessage saved = (ActionMessage) ((ActionMessages) req.getAttribute(Globals.ERROR_KEY)).get().next();
        assertEquals("Errore nel salvataggio", saved.getKey());
        assertFalse(saved.isResource());
    }
}
