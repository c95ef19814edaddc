package qualavik.utilities.viewutils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.http.HttpServletRequest;

import oracle.adf.controller.struts.actions.DataActionContext;
import oracle.adf.controller.struts.actions.DataForwardAction;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;

/** Classe Parent da cui derivano tutte le actions che gestiscono l'avanzamento di pagina 
 *  -viene impostata l'application Modele col metodo setAppModule()
 *  -viene intercettato l'evento onrichnav di navigazione 
 *      -se la transazione e' modificata imposta destNav, altrimenti redirige a dest 
 * */
public abstract class Parent_DataForwardAction extends DataForwardAction {
    /**
     * Must be set by setAppModule before either handler runs, because the data control is looked
     * up as amName plus "DataControl".
     */
    protected String amName;
    public Parent_DataForwardAction() {
        super();
    }
    //Impostare a valle il nome dell'applicationmodule     
    protected abstract void setAppModule();
    
    /**
     * A null transaction skips the rollback, but the error message is still saved on the request.
     */
    public void handleException(DataActionContext ctx, String msg, Transaction t) {
        if (t != null) {
            t.rollback();
        }
        saveErrors(ctx.getHttpServletRequest(), Messaging.addError(msg));
    }
    
    public void onRichnav(DataActionContext ctx)  {
        setAppModule(); // chiamata al metodo che implementa appmodule del figlio ..
        HttpServletRequest req = ctx.getHttpServletRequest();
        String dest = req.getParameter("dest");  
        // A missing or non-local dest ends the handler with no redirect and no destNav attribute.
        if (!isLocalUrl(req, dest)) {
            return;
        }
                 
    ApplicationModule am = ctx.getBindingContext().findDataControl(amName + "DataControl").getApplicationModule();
    boolean modP = am.getTransaction().isDirty();
     // Uncommitted changes block the redirect, so the page can read destNav and let the user
     // decide what to do.
     if (modP){
              req.setAttribute("destNav",dest);
     }
     else {   
        try {
              ctx.getHttpServletResponse().sendRedirect(dest );
        } catch(IOException  ex) {  
            saveErrors(req,  Messaging.addError(ex.getMessage()));
        }
     }          
    }
  public void onNavigate(DataActionContext ctx) 
  {
   setAppModule(); // chiamata al metodo che implementa appmodule del figlio .. 
    JUCtrlActionBinding actionBinding = null;
    ApplicationModule am = ctx.getBindingContext().findDataControl(amName + "DataControl").getApplicationModule();
    HttpServletRequest request = ctx.getHttpServletRequest();
    String action =  ctx.getHttpServletRequest().getParameter("todo");            
    String destination =  ctx.getHttpServletRequest().getParameter("destination");
    // invochiamo l'azione tramite il nome
     actionBinding = (JUCtrlActionBinding)ctx.getBindingContainer().findCtrlBinding(action) ;
      // An unknown action name is skipped, but the redirect below still happens.
      if (actionBinding != null)
        actionBinding.doIt();
     // The action has already run, even when the destination is then rejected.
     if (!isLocalUrl(request, destination)) {
         return;
     }
     try {
            ctx.getHttpServletResponse().sendRedirect(destination );
       } catch(IOException  ex) {  
             saveErrors(request,  Messaging.addError(ex.getMessage()));            
      }
  }

  private static boolean isLocalUrl(HttpServletRequest req, String url) {
      if (url == null || url.indexOf('\\') >= 0) {
          return false;
      }
      try {
          URI uri = new URI(url);
          if (uri.getScheme() == null && uri.getRawAuthority() == null) {
              return true;
          }
          String scheme = uri.getScheme();
          return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                 && req.getServerName().equalsIgnoreCase(uri.getHost());
      } catch (URISyntaxException e) {
          return false;
      }
  }
}
