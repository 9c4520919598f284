/*
 * Keeps values and observer lists in two maps keyed by the same strings, so storing a value pushes
 * it, with an optional page tag, to each observer subscribed under that key. Reads return the last
 * stored value, and unsubscribing drops every observer of a key but keeps its value. Each method
 * first lets the patch proxy take over the call and returns early if it does.
 */
package com.ctrip.ibu.flight.common.base.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightWhiteBoard {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap<String, List<Observer>> observersMap;
    private HashMap<String, Object> valuesMap;

    public FlightWhiteBoard() {
        AppMethodBeat.i(21171);
        observersMap = new HashMap<>();
        valuesMap = new HashMap<>();
        AppMethodBeat.o(21171);
    }

    //////////////////// observer related //////////////////////

    public void setValueForKey(String key, Object value, String pageTag) {
        AppMethodBeat.i(21172);
        // If a patch is installed for this method it runs instead, and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{key, value, pageTag}, this, changeQuickRedirect, false, 184, new Class[]{String.class, Object.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(21172);
            return;
        }
        // Only a null key is dropped. An empty key is still stored, although subscribeForKey
        // rejects it, so nothing can observe it.
        if (key == null) {
            AppMethodBeat.o(21172);
            return;
        }
        // The value is stored before observers are notified, so an observer that calls valueForKey
        // from its callback sees the new value.
        valuesMap.put(key, value);
        List<Observer> observers = observersMap.get(key);
        if (observers != null) {
            for (Observer o : observers) {
                // Observers run synchronously in subscription order, and one that was added twice
                // runs twice.
                o.observe(value, pageTag);
            }
        }
        AppMethodBeat.o(21172);
    }

    public void setValueForKey(String key, Object value) {
        AppMethodBeat.i(21173);
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 185, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(21173);
            return;
        }
        // Behaves the same as the three-argument form with a null page tag.
        setValueForKey(key, value, null);
        AppMethodBeat.o(21173);
    }

    public Object valueForKey(String key) {
        AppMethodBeat.i(21174);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 186, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            Object patched = proxyResult.result;
            AppMethodBeat.o(21174);
            return patched;
        }
        // Returns null both when the key was never set and when null was stored for it.
        Object ret = valuesMap.get(key);
        AppMethodBeat.o(21174);
        return ret;
    }

    public void subscribeForKey(String key, Observer observer) {
        AppMethodBeat.i(21175);
        if (PatchProxy.proxy(new Object[]{key, observer}, this, changeQuickRedirect, false, 187, new Class[]{String.class, Observer.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(21175);
            return;
        }
        if (key == null || key.isEmpty() || observer == null) {
            AppMethodBeat.o(21175);
            return;
        }
        List<Observer> observers = observersMap.get(key);
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
        // Putting the list back only matters the first time, when a new list was just created.
        observersMap.put(key, observers);
        AppMethodBeat.o(21175);
    }

    public void unsubscribeForKey(String key) {
        AppMethodBeat.i(21176);
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 188, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(21176);
            return;
        }
        if (key == null || key.isEmpty()) {
            AppMethodBeat.o(21176);
            return;
        }
        // Removes all observers of the key at once. The stored value stays, and later sets still
        // update it.
        observersMap.remove(key);
        AppMethodBeat.o(21176);
    }

    /**
     * Callback for setValueForKey. obj is the new value, and pageTag is null when the two-argument
     * setter was used.
     */
    public interface Observer {
        void observe(Object obj, String pageTag);
    }
}
