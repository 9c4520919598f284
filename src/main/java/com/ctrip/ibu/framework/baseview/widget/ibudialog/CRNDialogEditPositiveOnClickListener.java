/*
 * Connects an edit dialog to a CRN page through CtripEventCenter messages. The constructor
 * registers a handler for the IBUCRNDialogPlugin / showDialogWithEdit pair. sendEvent posts the
 * entered text as DialogConfirmEvent, and the reply's errorMsg is passed to the Callback on the
 * main thread. A JSON null errorMsg also removes the handler, while a string errorMsg leaves it
 * registered for further replies.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import com.ctrip.ibu.utility.Execs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class CRNDialogEditPositiveOnClickListener implements IBUDialogInterface.EditPositiveOnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be set after construction; a reply that arrives while it is null still unregisters on a
     * null errorMsg but reports nothing.
     */
    private Callback callback;

    public interface Callback {
        /**
         * Receives the reply's errorMsg as a string, or null when the reply carries JSON null.
         */
        void callback(String errorMessage);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CRNDialogEditPositiveOnClickListener() {
        // Registering on construction puts the handler in place before any sendEvent can be
        // answered.
        registerCRNEvent();
    }

    private void registerCRNEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7832, new Class[0]).isSupported) {
            return;
        }
        // This name pair must match the one in unregisterCRNEvent or the handler is never removed.
        CtripEventCenter.getInstance().register("IBUCRNDialogPlugin", "showDialogWithEdit", new CtripEventCenter.OnInvokeResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void invokeResponseCallback(String identification, JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{identification, jsonObject}, this, changeQuickRedirect, false, 7834, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                // Posts the handling to the main thread through Execs.main(), so the callback runs
                // there rather than on the sender's thread.
                Execs.main().execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7835, new Class[0]).isSupported) {
                            return;
                        }
                        try {
                            // get throws JSONException when the key is missing; the catch below
                            // prints it, no callback runs and the handler stays registered.
                            Object errorMsg = jsonObject.get("errorMsg");
                            String result = null;
                            // {"errorMsg":null} gives callback(null) and then unregistration;
                            // {"errorMsg":"too short"} gives callback("too short") and stays
                            // registered; a number or boolean returns silently with neither.
                            if (errorMsg.equals(JSONObject.NULL)) {
                                result = null;
                            } else if (errorMsg instanceof String) {
                                result = (String) errorMsg;
                            } else {
                                return;
                            }
                            if (callback != null) {
                                callback.callback(result);
                            }
                            if (result == null) {
                                unregisterCRNEvent();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * CRN 中的回调不处理
     */
    @Override
    public String onClick(String s) {
        return "";
    }

    public void sendEvent(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7831, new Class[]{String.class}).isSupported) {
            return;
        }
        // The one-argument form always sends isConfirm as false.
        sendEvent(s, false);
    }

    public void sendEvent(String s, boolean isConfirm) {
        if (PatchProxy.proxy(new Object[]{s, new Byte(isConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7830, new Class[]{String.class, boolean.class}).isSupported) {
            return;
        }
        // Payload is {"text": s, "isConfirm": isConfirm}; if a put throws JSONException it is
        // printed and no message is sent.
        JSONObject params = new JSONObject();
        try {
            params.put("text", s);
            params.put("isConfirm", isConfirm);
            CtripEventCenter.getInstance().sendMessage("DialogConfirmEvent", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unregisterCRNEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7833, new Class[0]).isSupported) {
            return;
        }
        // Public so a caller can drop the handler itself, for example when no reply with a null
        // errorMsg ever arrives.
        CtripEventCenter.getInstance().unregister("IBUCRNDialogPlugin", "showDialogWithEdit");
    }
}
