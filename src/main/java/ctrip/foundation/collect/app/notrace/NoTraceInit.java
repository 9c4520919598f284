/*
 * init registers one lifecycle listener with the application, guarded by a flag under the instance
 * lock. Each time an activity is created, that listener replaces the window's callback with a
 * dynamic proxy. The proxy passes every dispatchTouchEvent MotionEvent to
 * UbtCollectUtils.peekTouchEvent, then forwards each call unchanged to the original callback, so
 * the activity's own handling is kept.
 */
package ctrip.foundation.collect.app.notrace;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.SimpleActivityLifecycleCallbacks;
import ctrip.foundation.collect.UbtCollectUtils;

/**
 * Starts the automatic ("no trace") collection: every activity's window hands its touches to the
 * collector, so clicks collected later know where the user touched.
 */
public class NoTraceInit {

    private static final NoTraceInit INSTANCE = new NoTraceInit();
    private boolean initialized;

    public static NoTraceInit getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        Application application = FoundationContextHolder.getApplication();
        // With no application yet, the flag stays false, so a later init call can still register.
        if (initialized || application == null) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                wrapWindowCallback(activity.getWindow());
            }
        });
    }

    private static void wrapWindowCallback(Window window) {
        if (window == null) {
            return;
        }
        final Window.Callback original = window.getCallback();
        // Any proxy callback, this one or another, is left as it is, which keeps a window from
        // being wrapped twice.
        if (original == null || Proxy.isProxyClass(original.getClass())) {
            return;
        }
        Window.Callback wrapper = (Window.Callback) Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    if ("dispatchTouchEvent".equals(method.getName()) && args != null && args.length == 1
                            && args[0] instanceof MotionEvent) {
                        // Peeked before forwarding, so the collector sees the touch before the
                        // view tree handles it.
                        UbtCollectUtils.peekTouchEvent((MotionEvent) args[0]);
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper, so the caller sees the original
                        // callback's own exception.
                        throw e.getCause();
                    }
                });
        window.setCallback(wrapper);
    }
}
