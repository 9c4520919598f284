package ctrip.android.basebusiness.eventbus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.foundation.util.LogUtil;

/**
 * Named events with a JSON body between native screens, hybrid pages and plugins. Each listener
 * is held under its owner and event name; a message goes to every listener of its name.
 */
public class CtripEventCenter {

    public interface OnInvokeResponseCallback {
        void invokeResponseCallback(String eventName, JSONObject data);
    }

    private static final class Entry {
        final Object owner;
        final String eventName;
        final OnInvokeResponseCallback callback;

        Entry(Object owner, String eventName, OnInvokeResponseCallback callback) {
            this.owner = owner;
            this.eventName = eventName;
            this.callback = callback;
        }
    }

    private static final CtripEventCenter instance = new CtripEventCenter();
    private final List<Entry> entries = new CopyOnWriteArrayList<>();

    public static CtripEventCenter getInstance() {
        return instance;
    }

    /**
     * A second register for the same owner and name takes the place of the first.
     */
    public void register(Object owner, String eventName, OnInvokeResponseCallback callback) {
        if (owner == null || eventName == null || callback == null) {
            return;
        }
        unregister(owner, eventName);
        entries.add(new Entry(owner, eventName, callback));
    }

    public void unregister(Object owner, String eventName) {
        for (Entry entry : entries) {
            if (entry.owner.equals(owner) && entry.eventName.equals(eventName)) {
                entries.remove(entry);
            }
        }
    }

    public void unregisterAll(Object owner) {
        for (Entry entry : entries) {
            if (entry.owner.equals(owner)) {
                entries.remove(entry);
            }
        }
    }

    /**
     * Calls each listener of the name on the calling thread; one failing listener does not stop
     * the others.
     */
    public void sendMessage(String eventName, JSONObject data) {
        if (eventName == null) {
            return;
        }
        List<Entry> targets = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.eventName.equals(eventName)) {
                targets.add(entry);
            }
        }
        for (Entry entry : targets) {
            try {
                entry.callback.invokeResponseCallback(eventName, data);
            } catch (Exception e) {
                LogUtil.e("CtripEventCenter", "listener of " + eventName, e);
            }
        }
    }
}
