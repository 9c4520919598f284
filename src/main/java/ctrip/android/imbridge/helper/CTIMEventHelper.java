package ctrip.android.imbridge.helper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.imbridge.callback.CTIMRNEventCallback;

/**
 * Events between the chat kit and the rest of the app: object events on the app's event bus
 * (greenrobot's default bus) and named events with a JSON body between chat screens and the
 * hybrid or React Native pages they open.
 */
public class CTIMEventHelper {
    private static final class Entry {
        final Object owner;
        final String eventName;
        final CTIMRNEventCallback callback;

        Entry(Object owner, String eventName, CTIMRNEventCallback callback) {
            this.owner = owner;
            this.eventName = eventName;
            this.callback = callback;
        }
    }

    private final List<Entry> rnEvents = new CopyOnWriteArrayList<>();

    public void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * A second register for the same owner and name takes the place of the first.
     */
    public void registerRNEvent(Object owner, String eventName, CTIMRNEventCallback callback) {
        if (owner == null || eventName == null || callback == null) {
            return;
        }
        unregisterRNEvent(owner, eventName);
        rnEvents.add(new Entry(owner, eventName, callback));
    }

    public void unregisterRNEvent(Object owner, String eventName) {
        for (Entry entry : rnEvents) {
            if (entry.owner.equals(owner) && entry.eventName.equals(eventName)) {
                rnEvents.remove(entry);
            }
        }
    }

    public void sendRNEventMsg(String eventName, JSONObject data) {
        if (eventName == null) {
            return;
        }
        List<Entry> targets = new ArrayList<>();
        for (Entry entry : rnEvents) {
            if (entry.eventName.equals(eventName)) {
                targets.add(entry);
            }
        }
        for (Entry entry : targets) {
            entry.callback.invokeResponseCallback(eventName, data);
        }
    }
}
