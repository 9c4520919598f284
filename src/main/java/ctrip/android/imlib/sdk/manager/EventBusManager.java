/*
 * Static pass-throughs to the event helper held by CTIMHelperHolder. One set registers subscribers
 * and posts in-app events; the other handles named events for React Native. Each call looks the
 * helper up again instead of keeping a reference to it.
 */
package ctrip.android.imlib.sdk.manager;

import org.json.JSONObject;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.callback.CTIMRNEventCallback;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * The chat kit's events, through the app's event helper.
 */
public class EventBusManager {
    public static void register(Object subscriber) {
        CTIMHelperHolder.getEventHelper().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        CTIMHelperHolder.getEventHelper().unregister(subscriber);
    }

    public static void post(Object event) {
        CTIMHelperHolder.getEventHelper().post(event);
    }

    /**
     * The event is final so the Runnable can capture it. The post is handed to
     * ThreadUtils.runOnUiThread, so it is delivered from the UI thread.
     */
    public static void postOnUiThread(final Object event) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                post(event);
            }
        });
    }

    /**
     * React Native events are keyed by owner and event name, so unregisterRNEvent needs the same
     * pair.
     */
    public static void registerRNEvent(Object owner, String eventName, CTIMRNEventCallback callback) {
        CTIMHelperHolder.getEventHelper().registerRNEvent(owner, eventName, callback);
    }

    public static void unregisterRNEvent(Object owner, String eventName) {
        CTIMHelperHolder.getEventHelper().unregisterRNEvent(owner, eventName);
    }

    public static void sendRNEventMessage(String eventName, JSONObject data) {
        CTIMHelperHolder.getEventHelper().sendRNEventMsg(eventName, data);
    }
}
