package ctrip.android.service.clientinfo;

import android.content.Context;

import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Gets the client id for this install: the saved one if there is one, else one made for it, which
 * is then saved.
 */
public class ClientIDManager {

    public interface OnGetClientResult {
        void onSuccess(String clientID);

        void onFailed();
    }

    public static void sendCreateClientID(Context context, String appId, OnGetClientResult callback) {
        sendCreateClientID(context, appId, callback, false, false);
    }

    /**
     * forceCreate makes a new id even when one is saved; the answer comes on the worker thread.
     */
    public static void sendCreateClientID(Context context, String appId, OnGetClientResult callback, boolean forceCreate) {
        sendCreateClientID(context, appId, callback, forceCreate, false);
    }

    /**
     * forceCreate makes a new id even when one is saved; callbackOnMain answers on the main thread.
     */
    public static void sendCreateClientID(Context context, String appId, final OnGetClientResult callback,
                                          final boolean forceCreate, final boolean callbackOnMain) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                try {
                    if (!forceCreate && ClientID.isClientIDValid()) {
                        id = ClientID.getClientID();
                    } else {
                        id = LocalGeneratedClientID.getLocalGeneratedClientID();
                        ClientID.saveClientID(id);
                    }
                } catch (Exception e) {
                    id = null;
                }
                final String result = id;
                Runnable answer = new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (ClientID.isValid(result)) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed();
                        }
                    }
                };
                if (callbackOnMain) {
                    ThreadUtils.runOnUiThread(answer);
                } else {
                    answer.run();
                }
            }
        });
    }
}
