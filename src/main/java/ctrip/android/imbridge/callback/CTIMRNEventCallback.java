package ctrip.android.imbridge.callback;

import org.json.JSONObject;

/**
 * A named event with a JSON body from a hybrid or React Native page.
 */
public interface CTIMRNEventCallback {
    void invokeResponseCallback(String event, JSONObject data);
}
