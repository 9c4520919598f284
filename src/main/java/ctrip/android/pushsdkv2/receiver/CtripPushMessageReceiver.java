/*
 * Turns the token and message broadcasts of the push channels into calls to onToken or onMessage,
 * and ignores broadcasts with any other action. A message's extras are split into named
 * notification fields and a map of the remaining string extras.
 */
package ctrip.android.pushsdkv2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.pushsdkv2.CtripPushMessage;

/**
 * Receives what the push channels hand to the app as broadcasts: a new token, or a message.
 * Subclasses say what to do with each.
 */
public abstract class CtripPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "ctrip.android.pushsdkv2.action.TOKEN";
    public static final String ACTION_MESSAGE = "ctrip.android.pushsdkv2.action.MESSAGE";

    /**
     * The token and type extras go with ACTION_TOKEN; the remaining keys fill a CtripPushMessage
     * under ACTION_MESSAGE.
     */
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_JURL = "jurl";
    public static final String EXTRA_COLOR = "color";
    public static final String EXTRA_ICON = "icon";
    public static final String EXTRA_SOUND = "sound";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            // Either extra may be null when the sender left it out, and it is passed on as it is.
            onToken(context, intent.getStringExtra(EXTRA_TOKEN), intent.getStringExtra(EXTRA_TYPE));
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, toMessage(intent.getExtras()));
        }
    }

    /**
     * The named extras fill the message's fields; every other string extra goes into its data.
     */
    private static CtripPushMessage toMessage(Bundle extras) {
        Map<String, String> data = new HashMap<>();
        if (extras == null) {
            // With no extras, every field is null and the data map is empty rather than null.
            return new CtripPushMessage(null, null, null, null, null, null, data);
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        // Each remove takes a named field out of data, so data ends up holding only the other
        // keys. Example: the extras title "Hi", orderId "42" and an int count give title "Hi" and
        // data {orderId: "42"}, and count is dropped.
        return new CtripPushMessage(
                data.remove(EXTRA_TITLE),
                data.remove(EXTRA_BODY),
                data.remove(EXTRA_JURL),
                data.remove(EXTRA_COLOR),
                data.remove(EXTRA_ICON),
                data.remove(EXTRA_SOUND),
                data);
    }

    public abstract void onToken(Context context, String token, String type);

    public abstract void onMessage(Context context, CtripPushMessage message);
}
