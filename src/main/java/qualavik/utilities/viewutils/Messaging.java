package qualavik.utilities.viewutils;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/** Messaggi per le pagine, nella forma che Struts salva con saveErrors */
public class Messaging
{
    /**
     * Costruisce i messaggi di errore con il testo dato come messaggio globale
     * @param msg il testo dell'errore, preso alla lettera
     * @return i messaggi da passare a saveErrors
     */
    public static ActionMessages addError(String msg)
    {
        ActionMessages errors = new ActionMessages();
        // false makes Struts show msg as literal text instead of looking it up as a resource key.
        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(msg, false));
        return errors;
    }
}
