/*
 * Links a Flutter method call to an edit dialog through the app event center. sendEvent publishes
 * the entered text as DialogConfirmEvent and completes the pending Flutter result with true.
 * Replies arrive as showDialogWithEdit messages under the IBUFlutterDialogPlugin key and are
 * handled inside a posted Runnable. Each reply is passed to the callback set by setCallback, and a
 * null errorMsg ends the registration.
 */
package com.ctrip.ibu.crnplugin.flutter;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.CRNDialogEditPositiveOnClickListener;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFlutterEditEventListener extends CRNDialogEditPositiveOnClickListener {

    private MethodChannel.Result result;
    private Callback callback;

    public CustomFlutterEditEventListener(MethodChannel.Result result) {
        // Registers on construction, so each instance listens until a reply with a null error
        // message arrives or unregisterCRNEvent is called.
        registerFlutterEvent();
        this.result = result;
    }

    private void registerFlutterEvent(){
        CtripEventCenter.getInstance().register("IBUFlutterDialogPlugin", "showDialogWithEdit", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, final JSONObject jsonObject) {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // get throws when errorMsg is absent, which lands in the JSONException
                            // handler and skips the callback.
                            Object obj = jsonObject.get("errorMsg");
                            String errorMsg = null;
                            // An explicit JSON null means success: it reaches the callback as null
                            // and then removes the registration.
                            if (obj.equals(JSONObject.NULL)) {
                                errorMsg = null;
                            } else if (obj instanceof String) {
                                errorMsg = (String) obj;
                            } else {
                                // Values that are neither null nor a string are ignored, and the
                                // registration stays in place.
                                return;
                            }
                            if (callback != null) {
                                callback.callback(errorMsg);
                            }
                            // A string errorMsg keeps the registration, so later replies are still
                            // delivered.
                            if (errorMsg == null) {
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

    @Override
    public String onClick(String s) {
        // Always returns an empty string; the entered text is handled by sendEvent instead.
        return "";
    }

    @Override
    public void sendEvent(String s) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", s);
            CtripEventCenter.getInstance().sendMessage("DialogConfirmEvent", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Flutter results are answered on the main thread, so calls from other threads post the
        // success call. It runs even when building the message failed.
        if (ThreadUtils.isMainThread()) {
            result.success(true);
        } else {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    result.success(true);
                }
            });
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void unregisterCRNEvent(){
        CtripEventCenter.getInstance().unregister("IBUFlutterDialogPlugin", "showDialogWithEdit");
    }
}
