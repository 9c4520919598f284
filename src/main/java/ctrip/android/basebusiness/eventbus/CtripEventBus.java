/*
 * Static wrappers over greenrobot's default EventBus that ignore null arguments and skip register
 * or unregister when the subscriber is already in that state, so repeated calls do no harm.
 */
package ctrip.android.basebusiness.eventbus;

import org.greenrobot.eventbus.EventBus;

import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * The app's event bus: greenrobot's default bus, which also holds the @Subscribe methods.
 */
public class CtripEventBus {

    public static void register(Object subscriber) {
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    public static void postOnUiThread(final Object event) {
        // Subscribers in the default POSTING mode then run on the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                post(event);
            }
        });
    }
}
