/*
 * Holds the SDK's process-wide state in static fields: the app context, the options, the inited
 * flag and one lazily built instance per service class. init stores the context and options, then
 * flips inited and takes the queued listeners in the same lock that addIMSDKInitStatusListener
 * uses. A listener is therefore either queued before init and told by it, or it sees inited and is
 * told at once. getService builds each service through its no-argument constructor on first
 * request and returns that instance afterwards.
 */
package ctrip.android.imlib.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.imlib.sdk.config.IMSDKOptions;
import ctrip.android.imlib.sdk.constant.EnvType;
import ctrip.android.imlib.sdk.listener.IMSDKInitStatusListener;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

/**
 * Entry of the IM SDK: init with the app's options, then the SDK's services (login,
 * conversations, chat, groups, users, connection) by their class.
 */
public class IMSDK {
    private static Context context;
    private static IMSDKOptions sdkOptions = new IMSDKOptions();
    private static volatile boolean inited;
    /**
     * Listeners added before init; they are guarded by their own monitor and emptied by init.
     */
    private static final List<IMSDKInitStatusListener> initListeners = new ArrayList<>();
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static void init(Context ctx, IMSDKOptions options, String appId, IMSDKInitStatusListener listener) {
        // Only the application context is kept in this static field, never the caller's context.
        context = ctx == null ? null : ctx.getApplicationContext();
        if (context != null) {
            BaseContextUtil.setAppContext(context);
        }
        if (options != null) {
            // A null options keeps the options already held, which are the defaults unless an
            // earlier init replaced them.
            sdkOptions = options;
        }
        if (appId != null) {
            // This changes whichever options object is held, which may be the one the caller
            // passed.
            sdkOptions.setAppId(appId);
        }
        List<IMSDKInitStatusListener> waiting;
        synchronized (initListeners) {
            // Flipping the flag and draining the queue under one lock means a concurrent add
            // either lands in the snapshot or sees inited, but never both.
            inited = true;
            waiting = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        if (listener != null) {
            waiting.add(listener);
        }
        // Listeners are called outside the lock, and always with true; a second init tells only
        // its own listener.
        for (IMSDKInitStatusListener l : waiting) {
            l.finishInited(true);
        }
    }

    /** Told at once when the SDK is already inited, else when init finishes. */
    public static void addIMSDKInitStatusListener(IMSDKInitStatusListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (initListeners) {
            if (!inited) {
                initListeners.add(listener);
                return;
            }
        }
        listener.finishInited(true);
    }

    public static boolean isInited() {
        return inited;
    }

    public static IMSDKOptions getSDKOptions() {
        return sdkOptions;
    }

    public static boolean isTest() {
        // Any environment other than PRD, including a null envType, counts as test.
        return sdkOptions.envType != EnvType.PRD;
    }

    public static Context getContext() {
        return context != null ? context : BaseContextUtil.getApplicationContext();
    }

    /** The SDK's one instance of the given service. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            // Double-checked: the lock is taken only on a miss, and the second lookup keeps two
            // threads from each building an instance.
            synchronized (services) {
                service = services.get(serviceClass);
                if (service == null) {
                    try {
                        service = serviceClass.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        // A class with no accessible no-argument constructor, or one that throws,
                        // fails here and nothing is cached, so later calls try again.
                        throw new IllegalArgumentException("no IM service " + serviceClass.getName(), e);
                    }
                    services.put(serviceClass, service);
                }
            }
        }
        return (T) service;
    }
}
