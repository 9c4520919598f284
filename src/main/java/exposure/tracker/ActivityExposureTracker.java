/*
 * Holds the exposure handlers registered for each Activity. When that Activity is destroyed, it
 * stops each handler and forgets the list. A page's entry lives from its first register until
 * onActivityDestroyed, so handlers registered later for the same Activity join the same list.
 */
package exposure.tracker;

import android.app.Activity;

import ctrip.foundation.util.LogUtil;

import exposure.ExposureHandler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the exposure handlers of each page, so that a destroyed page ends their exposures and drops
 * them at once.
 */
public class ActivityExposureTracker {
  private final Map<Activity, List<ExposureHandler>> pageHandlers = new ConcurrentHashMap<>();

  public static class InstanceHolder {
    public static final ActivityExposureTracker instance = new ActivityExposureTracker();
  }

  public static ActivityExposureTracker getInstance() {
    return InstanceHolder.instance;
  }

  public void register(Activity activity, ExposureHandler handler) {
    if (activity == null || handler == null) {
      return;
    }
    List<ExposureHandler> handlers;
    // The lock makes the get-then-put a single step. Two threads registering for a new page then
    // share one list, rather than one list replacing the other and losing a handler.
    synchronized (pageHandlers) {
      handlers = pageHandlers.get(activity);
      if (handlers == null) {
        handlers = new CopyOnWriteArrayList<>();
        pageHandlers.put(activity, handlers);
      }
    }
    handlers.add(handler);
  }

  public void onActivityDestroyed(Activity activity) {
    if (activity == null) {
      return;
    }
    try {
      List<ExposureHandler> handlers = pageHandlers.remove(activity);
      if (handlers != null) {
        for (ExposureHandler handler : handlers) {
          handler.stopExposure("onActivityDestroyed", true);
        }
      }
    } catch (Throwable e) {
      LogUtil.e("ActivityExposureTracker", "onActivityDestroyed exception", e);
    }
  }
}
