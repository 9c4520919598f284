/*
 * Keeps a list of registered objects and delivers posted messages to their annotated methods by
 * reflection. post runs delivery at once when called on the main thread, and otherwise posts it to
 * a main-looper Handler, so handlers always run on the main thread. Delivery snapshots the
 * subscriber list under its lock, then scans each subscriber's public methods for a tag from
 * EventTag, Subscribe or MessageHubSubscribe, checked in that order, and exactly one parameter
 * that accepts the message.
 */
package messagehub;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Tag-based message hub: objects register, and each of their methods annotated with
 * {@link EventTag}, {@link Subscribe} or {@link MessageHubSubscribe} receives, on the main thread,
 * the objects posted under its tag.
 */
public class MessageHubCounter {

    private static final MessageHubCounter INSTANCE = new MessageHubCounter();

    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MessageHubCounter getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscribers) {
            // A subscriber registered twice is stored once, as contains compares with equals.
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void publish(Object message, String tag) {
        post(message, tag);
    }

    public void post(final Object message, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(message, tag);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(message, tag);
                }
            });
        }
    }

    private void deliver(Object message, String tag) {
        List<Object> targets;
        synchronized (subscribers) {
            // Working on a copy lets handlers register or unregister during delivery without
            // breaking the loop, and keeps the lock released while handlers run.
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                // The tag must not be null, since equals is called on it.
                if (!tag.equals(tagOf(method)) || method.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> type = method.getParameterTypes()[0];
                // A null message skips the type check, so it reaches every one-parameter method
                // with the tag.
                if (message != null && !type.isInstance(message)) {
                    continue;
                }
                try {
                    method.invoke(target, message);
                } catch (Exception e) {
                    Log.e("MessageHubCounter", "Handler " + method.getName() + " failed for tag " + tag, e);
                }
            }
        }
    }

    private static String tagOf(Method method) {
        EventTag eventTag = method.getAnnotation(EventTag.class);
        if (eventTag != null) {
            return eventTag.tag();
        }
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        if (subscribe != null) {
            return subscribe.tag();
        }
        MessageHubSubscribe hubSubscribe = method.getAnnotation(MessageHubSubscribe.class);
        return hubSubscribe != null ? hubSubscribe.tag() : null;
    }
}
