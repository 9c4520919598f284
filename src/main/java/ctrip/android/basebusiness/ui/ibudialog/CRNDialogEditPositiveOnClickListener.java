/*
 * Bridges an edit dialog's confirm button to a CRN page through CtripEventCenter, so that the
 * page, not native code, decides whether the entered text is accepted. The constructor registers a
 * response handler; sendEvent publishes the typed text as "DialogConfirmEvent"; the page answers
 * on the "showDialogWithEdit" event with an "errorMsg" field. The answer reaches the Callback
 * installed by IBUEditDialogView, which either shows the error or dismisses the dialog. The
 * handler stays registered until an answer with no error arrives or unregisterCRNEvent is called.
 */
package ctrip.android.basebusiness.ui.ibudialog;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CRNDialogEditPositiveOnClickListener implements IBUDialogInterface.EditPositiveOnClickListener
{
    /**
     * Passed to every PatchProxy.proxy call; when the proxy reports isSupported, the method
     * returns at once and the redirected code replaces its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Installed by IBUEditDialogView.initConfig; while it is null, answers from the page are read
     * but not delivered.
     */
    private Callback callback;

    /**
     * Registers at construction, so a listener can receive answers before any dialog view is bound
     * to it.
     */
    public CRNDialogEditPositiveOnClickListener()
    {
        registerCRNEvent();
    }

    private void registerCRNEvent()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33601, new Class[0]).isSupported)
        {
            return;
        }
        // Registering again under the same plugin and event name reuses that key, and
        // unregisterCRNEvent removes it by the same two strings.
        CtripEventCenter.getInstance().register("CRNDialogPlugin", "showDialogWithEdit", new CtripEventCenter.OnInvokeResponseCallback()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void invokeResponseCallback(final String eventName, final JSONObject data)
            {
                if (PatchProxy.proxy(new Object[]{eventName, data}, this, changeQuickRedirect, false, 33603, new Class[]{String.class, JSONObject.class}).isSupported)
                {
                    return;
                }
                ThreadUtils.post(new Runnable()
                {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run()
                    {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33604, new Class[0]).isSupported)
                        {
                            return;
                        }
                        try
                        {
                            // data.get throws JSONException when "errorMsg" is absent; the catch
                            // below only logs it, so such an answer reaches no callback and leaves
                            // the handler registered.
                            Object errorMsg = data.get("errorMsg");
                            String msg = null;
                            // Example: {"errorMsg": null} gives msg null (accepted), {"errorMsg":
                            // "Too short"} gives "Too short", and {"errorMsg": 3} is neither and
                            // is ignored.
                            if (errorMsg.equals(JSONObject.NULL))
                            {
                                msg = null;
                            }
                            else if (errorMsg instanceof String)
                            {
                                msg = (String) errorMsg;
                            }
                            else
                            {
                                return;
                            }
                            if (callback != null)
                            {
                                callback.callback(msg);
                            }
                            // no error message means the input was accepted
                            if (msg == null)
                            {
                                // Unregisters only after success, so a rejected input keeps the
                                // handler live and the user can confirm again.
                                unregisterCRNEvent();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    @Override
    public String onClick(final String text)
    {
        // IBUEditDialogView sends this listener type through sendEvent instead of calling onClick,
        // so the empty string is not used as a tip on that path.
        return "";
    }

    /**
     * Sends {"text": text}; the outcome arrives later and asynchronously through the handler
     * registered in the constructor, not as a return value.
     */
    public void sendEvent(String text)
    {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 33600, new Class[]{String.class}).isSupported)
        {
            return;
        }
        JSONObject data = new JSONObject();
        try
        {
            data.put("text", text);
            CtripEventCenter.getInstance().sendMessage("DialogConfirmEvent", data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    public interface Callback
    {
        void callback(String errortips);
    }

    /**
     * Called both after a successful answer and from IBUEditDialogView.onDetachedFromWindow, so it
     * can run twice for one dialog.
     */
    public void unregisterCRNEvent()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33602, new Class[0]).isSupported)
        {
            return;
        }
        CtripEventCenter.getInstance().unregister("CRNDialogPlugin", "showDialogWithEdit");
    }
}
