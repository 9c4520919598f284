/*
 * Keeps a process-wide list of callbacks that notifyListeners calls together, in the order they
 * were added. Keyed registrations also go into that list, plus a WeakHashMap from key to listener,
 * so removeKeyedListener can later take them out by key.
 */
package app.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ListenerRegistry {

  /**
   * Callback with no arguments, invoked once per notifyListeners call for each time it was
   * registered.
   */
  public interface Listener {
    void onNotify();
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds listeners strongly; adding the same listener twice makes it run twice per notification.
   */
  private static List<Listener> listeners;
  // Listeners registered under a key so that they can be removed by that key later
  private static WeakHashMap<Object, Listener> keyedListeners;

  static {
    AppMethodBeat.i(3387);
    listeners = new ArrayList<>();
    keyedListeners = new WeakHashMap<>();
    AppMethodBeat.o(3387);
  }

  public static void notifyListeners() {
    AppMethodBeat.i(3381);
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22511, new Class[0]).isSupported) {
      AppMethodBeat.o(3381);
      return;
    }
    // Null entries are skipped. A listener must not add or remove registrations from inside
    // onNotify, because the for-each iterator over an ArrayList would throw
    // ConcurrentModificationException.
    for (Listener listener : listeners) {
      if (listener != null) {
        listener.onNotify();
      }
    }
    AppMethodBeat.o(3381);
  }

  public static void addListener(Listener listener) {
    AppMethodBeat.i(3382);
    if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 22512, new Class[]{Listener.class}).isSupported) {
      AppMethodBeat.o(3382);
      return;
    }
    listeners.add(listener);
    AppMethodBeat.o(3382);
  }

  public static void addKeyedListener(Object key, Listener listener) {
    AppMethodBeat.i(3383);
    if (PatchProxy.proxy(new Object[]{key, listener}, null, changeQuickRedirect, true, 22513, new Class[]{Object.class, Listener.class}).isSupported) {
      AppMethodBeat.o(3383);
      return;
    }
    // Reusing a key replaces the map entry but leaves both listeners in the list. Example:
    // registering A and then B under key k means that removing k drops only B, and A keeps being
    // notified.
    listeners.add(listener);
    keyedListeners.put(key, listener);
    AppMethodBeat.o(3383);
  }

  public static void removeKeyedListener(Object key) {
    AppMethodBeat.i(3385);
    if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 22515, new Class[]{Object.class}).isSupported) {
      AppMethodBeat.o(3385);
      return;
    }
    // An unknown key, or one whose entry the weak map has already dropped, removes nothing.
    // List.remove takes out only the first occurrence of the listener.
    Listener listener = keyedListeners.get(key);
    if (listener != null) {
      listeners.remove(listener);
      keyedListeners.remove(key);
    }
    AppMethodBeat.o(3385);
  }
}
