/*
 * Keeps process-wide Android state: the application, a plain context, the tracked activity, the
 * last touch time and the app's foreground status. setApplication registers a lifecycle callback.
 * From then on, that callback updates the tracked activity on create and resume, and counts
 * started minus stopped activities to detect foreground and background transitions. It also
 * records page ids on pause and notifies background listeners. getCurrentActivity combines the
 * tracked activity with a reflective scan of the framework's activity records. All fields are
 * static, so every caller shares one state, and many methods first let a patch on
 * changeQuickRedirect answer.
 */
package ctrip.foundation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.pageflow.CTUserPageFlow;
import ctrip.foundation.util.AppStatusUtils;
import ctrip.foundation.util.CTLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

@ProguardKeep
public final class FoundationContextHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static Application mainApplication;
  public static Context context;
  private static String lastActivityPageId;
  private static Activity currentActivity;
  /**
   * Holds -1 until setLastTouchTime is first called. AtomicLong lets any thread read and write it
   * without locks.
   */
  private static AtomicLong lastTouchTime = new AtomicLong(-1);

  /**
   * Number of started but not yet stopped activities. It goes from 0 to 1 on entering the
   * foreground and back to 0 on leaving it, and changes only inside the lifecycle callbacks, which
   * Android calls on the main thread.
   */
  private static int activityCount = 0;
  /**
   * Time in milliseconds that the app last went to the background, or -1 while any activity is
   * started. It starts as class-load time, so it holds a real timestamp before the first
   * onActivityStarted.
   */
  private static long activityOnBackgroundTime = System.currentTimeMillis();
  /**
   * Random id created once per process, when the class loads, and unchanged afterwards.
   */
  public static final String APPLICATION_LAUNCH_ID = UUID.randomUUID().toString();

  public static long getLastTouchTime() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64419, new Class[0]);
    if (proxyResult.isSupported) return (long) proxyResult.result;
    return lastTouchTime.get();
  }

  public static void setLastTouchTime(long time) {
    if (PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 64420, new Class[]{Long.TYPE}).isSupported) {
      return;
    }
    lastTouchTime.set(time);
  }

  public static Activity getCurrentActivity() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64410, new Class[0]);
    if (proxyResult.isSupported) {
      return (Activity) proxyResult.result;
    }
    Activity tmp = null;
    // The focus-aware lookup runs only when enableFoldActivity is on. Otherwise the first unpaused
    // activity record is used.
    if (enableFoldActivity()) {
      tmp = getCurrentActivityWithFold();
    } else {
      tmp = getTopActivity();
    }
    // The framework's answer replaces the tracked activity only when both exist and their local
    // class names differ. If nothing has been tracked yet, the tracked value stays null and null
    // is returned. Two instances of the same class count as equal, so the tracked one is kept.
    if (null != tmp
            && null != currentActivity
            && !TextUtils.isEmpty(tmp.getLocalClassName())
            && !tmp.getLocalClassName().equals(currentActivity.getLocalClassName())) {
      currentActivity = tmp;
    }
    logActivityWithoutDecorView(currentActivity);
    return currentActivity;
  }

  /**
   * Sends a dev trace with the activity and a captured stack only when called off the main thread
   * and the window's decor view has not been created yet. peekDecorView is used because it does
   * not create the view. Any exception is swallowed so the report cannot break getCurrentActivity.
   */
  private static void logActivityWithoutDecorView(Activity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 64413, new Class[]{Activity.class}).isSupported) {
      return;
    }
    if (null != activity && !ThreadUtils.isMainThread()) {
      try {
        Window window = activity.getWindow();
        if (window != null && window.peekDecorView() == null) {
          Map info = new HashMap();
          info.put("from", "decorView");
          info.put("activity", "" + activity);
          info.put("stack", Log.getStackTraceString(new IllegalArgumentException("decorView is NULL!")));
          UBTLogUtil.logDevTrace("o_top_activity_null_v2", info);
        }
      } catch (Exception e) {}
    }
  }

  /**
   * With several unpaused activities, for example in multi-window mode, the one holding window
   * focus wins. If none has focus, a second scan returns the first unpaused record.
   */
  private static Activity getCurrentActivityWithFold() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64412, new Class[0]);
    if (proxyResult.isSupported) {
      return (Activity) proxyResult.result;
    }
    Activity activity = getTopActivity(true);
    return activity == null ? getTopActivity(false) : activity;
  }

  /**
   * The focus-aware lookup is switched by the app config's isCacheEnabled flag. Before
   * FoundationFacade.initialize has stored a config, it is off.
   */
  private static boolean enableFoldActivity() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64411, new Class[0]);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    FoundationAppConfig appConfig = FoundationFacade.getConfig();
    if (appConfig != null) {
      return appConfig.isCacheEnabled();
    }
    return false;
  }

  public static Activity getTopActivity() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64421, new Class[0]);
    if (proxyResult.isSupported) {
      return (Activity) proxyResult.result;
    }
    return getTopActivity(false);
  }

  // Finds the first non-paused activity record in ActivityThread's internal activity map via reflection.
  public static Activity getTopActivity(boolean requireWindowFocus) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(requireWindowFocus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 64422, new Class[]{Boolean.TYPE});
    if (proxyResult.isSupported) {
      return (Activity) proxyResult.result;
    }
    // Relies on the hidden ActivityThread.mActivities map and on its records' paused and activity
    // fields. Any reflective failure, including hidden-API restrictions, is logged and yields
    // null. The map's iteration order decides which record counts as first when several are
    // unpaused.
    try {
      Class activityThreadClass = Class.forName("android.app.ActivityThread");
      Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
      Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
      activitiesField.setAccessible(true);
      Map activities = (Map) activitiesField.get(activityThread);
      for (Object activityRecord : activities.values()) {
        Class activityRecordClass = activityRecord.getClass();
        Field pausedField = activityRecordClass.getDeclaredField("paused");
        pausedField.setAccessible(true);
        if (!pausedField.getBoolean(activityRecord)) {
          Field activityField = activityRecordClass.getDeclaredField("activity");
          activityField.setAccessible(true);
          Activity activity = (Activity) activityField.get(activityRecord);
          // With requireWindowFocus, unpaused activities lacking focus are skipped, so the method
          // returns null when none is focused.
          if (requireWindowFocus) {
            if (hasWindowFocus(activity)) {
              return activity;
            } else {
              continue;
            }
          }
          return activity;
        }
      }
    } catch (Throwable e) {
      LogUtil.e("FoundationContextHolder", "getCurrentActivity exception.", e);
    }
    return null;
  }

  private static boolean hasWindowFocus(Activity activity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 64423, new Class[]{Activity.class});
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    if (activity == null) {
      return false;
    }
    Window window = activity.getWindow();
    // A window whose decor view has not been created yet is treated as unfocused, whatever
    // hasWindowFocus would say.
    return !(window == null || window.peekDecorView() == null) && activity.hasWindowFocus();
  }

  public static Application getApplication() {
    return mainApplication;
  }

  public static Context getContext() {
    return context;
  }

  public static void setApplication(Application application) {
    if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 64409, new Class[]{Application.class}).isSupported) {
      return;
    }
    // Registers the lifecycle callbacks only while mainApplication is still null. Later calls just
    // swap the stored application without registering a second time.
    if (mainApplication == null)
      application.registerActivityLifecycleCallbacks(FoundationContextHolder.lifecycleCallbacks);
    mainApplication = application;
  }

  public static void setContext(Context context) {
    FoundationContextHolder.context = context;
  }

  public interface PageEventListener {
  }

  public interface AppEnterBackgroundListener {
    void onAppEnterBackground();
  }

  public interface ActivityPageIdProvider {
    String getPageId(Activity activity);
  }

  static PageEventListener onPageEventListener;
  /**
   * Single-listener slot, overwritten by registerOnAppEnterBackgroundListener. It is notified
   * before the listeners in the set below.
   */
  static AppEnterBackgroundListener onAppEnterBackgroundListener;
  /**
   * Synchronized set for any number of background listeners. Adding the same listener twice keeps
   * one entry.
   */
  static Set<AppEnterBackgroundListener> onAppEnterBackgroundListenerList = Collections.synchronizedSet(new HashSet<AppEnterBackgroundListener>(2));
  /**
   * Each callback except onActivitySaveInstanceState first lets this anonymous class's own patch
   * slot answer.
   */
  private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 64424, new Class[]{Activity.class, Bundle.class}).isSupported) {
        return;
      }
      FoundationContextHolder.currentActivity = activity;
      CTUserPageFlow.INSTANCE().pageFlowEvent(activity, CTUserPageFlow.PageFlowEvent.onCreated);
    }

    @Override
    public void onActivityStarted(Activity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 64425, new Class[]{Activity.class}).isSupported) {
        return;
      }
      // A count at or below zero means this start brings the app to the foreground, for example 0
      // to 1 on launch or on return. UBT gets the foreground flags and a log line is written
      // before the count is incremented.
      if (activityCount <= 0) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("launchFromForeground", "1");
        parameters.put("c_isforeground", "1");
        UBTLogUtil.setEnvironmentWithParams(parameters);
        CTLogUtil.logInfo("AppLifecycle", "onAppEnterForeground ts:" + System.currentTimeMillis());
      }
      activityCount++;
      // -1 marks the app as in the foreground for getAppOnBackgroundTime.
      activityOnBackgroundTime = -1L;
      // update foreground status
      CTUserPageFlow.INSTANCE().pageFlowGotoBackground(activity, false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 64426, new Class[]{Activity.class}).isSupported) {
        return;
      }
      // The tracked activity follows each resume. -1 clears the background timestamp that
      // onActivityPaused stores in AppStatusUtils.
      FoundationContextHolder.currentActivity = activity;
      AppStatusUtils.setEnterBackgroundTimeNew(-1L);
      CTUserPageFlow.INSTANCE().pageFlowEvent(activity, CTUserPageFlow.PageFlowEvent.onResumed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 64427, new Class[]{Activity.class}).isSupported) {
        return;
      }
      // Pause stamps a background time that the next resume clears, and remembers the page id of
      // the activity being left.
      AppStatusUtils.setEnterBackgroundTimeNew(System.currentTimeMillis());
      lastActivityPageId = getPageIDForActivity(activity);
      CTUserPageFlow.INSTANCE().pageFlowEvent(activity, CTUserPageFlow.PageFlowEvent.onPaused);
    }

    @Override
    public void onActivityStopped(Activity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 64428, new Class[]{Activity.class}).isSupported) {
        return;
      }
      activityCount--;
      // Reaching zero means the last started activity has stopped. The code then records the time,
      // clears the last page id, notifies the single listener and then each listener in the set,
      // flushes logs and marks UBT as background. When switching activities, Android starts the
      // new one before stopping the old one, so the count stays above zero and none of this runs.
      if (activityCount <= 0) {
        activityOnBackgroundTime = System.currentTimeMillis();
        // update foreground status
        CTUserPageFlow.INSTANCE().pageFlowGotoBackground(activity, true);
        lastActivityPageId = null;
        if (onAppEnterBackgroundListener != null) {
          onAppEnterBackgroundListener.onAppEnterBackground();
        }

        if (null != onAppEnterBackgroundListenerList && !onAppEnterBackgroundListenerList.isEmpty()) {
          // Iterates over an array copy, so listeners may add or remove themselves during the
          // callback without disturbing the loop.
          for (AppEnterBackgroundListener onAppEnterBackgroundListener : onAppEnterBackgroundListenerList.toArray(new AppEnterBackgroundListener[0])) {
            if (null != onAppEnterBackgroundListener) {
              onAppEnterBackgroundListener.onAppEnterBackground();
            }
          }
        }

        CTLogUtil.logInfo("AppLifecycle", "onAppEnterBackground ts:" + activityOnBackgroundTime);
        // Writes buffered log entries out now that the app is in the background.
        CTLogUtil.flush();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("c_isforeground", "0");
        UBTLogUtil.setEnvironmentWithParams(parameters);
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 64429, new Class[]{Activity.class}).isSupported) {
        return;
      }
      CTUserPageFlow.INSTANCE().pageFlowEvent(activity, CTUserPageFlow.PageFlowEvent.onDestroyed);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
  };

  static private Set<ActivityPageIdProvider> activityPageIDProviders = new HashSet<>();

  /**
   * Sets the tracked activity directly, outside the lifecycle callbacks. The next
   * getCurrentActivity may still replace it.
   */
  public static void correctCurrentActivity(Activity activity) {
    currentActivity = activity;
  }

  public static int getActivityCount() {
    return activityCount;
  }

  public static void setOnPageEventListener(PageEventListener onPageEventListener) {
  }

  /**
   * Replaces the single-listener slot. addOnAppEnterBackgroundListener is the way to keep several
   * listeners.
   */
  public static void registerOnAppEnterBackgroundListener(AppEnterBackgroundListener onAppEnterBackgroundListener) {
    FoundationContextHolder.onAppEnterBackgroundListener = onAppEnterBackgroundListener;
  }

  public static void addOnAppEnterBackgroundListener(AppEnterBackgroundListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 64414, new Class[]{AppEnterBackgroundListener.class}).isSupported) {
      return;
    }
    // Null listeners are ignored rather than stored.
    if (onAppEnterBackgroundListenerList != null && listener != null) {
      onAppEnterBackgroundListenerList.add(listener);
    }
  }

  public static void removeOnAppEnterBackgroundListener(AppEnterBackgroundListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 64415, new Class[]{AppEnterBackgroundListener.class}).isSupported) {
      return;
    }
    if (onAppEnterBackgroundListenerList != null) {
      onAppEnterBackgroundListenerList.remove(listener);
    }
  }

  public static long getAppOnBackgroundTime() {
    return activityOnBackgroundTime;
  }

  /**
   * Despite the name, this adds to a plain HashSet and does not replace existing providers. The
   * same provider is held only once.
   */
  public static void setActivityPageIDProviders(ActivityPageIdProvider provider) {
    if (PatchProxy.proxy(new Object[]{provider}, null, changeQuickRedirect, true, 64416, new Class[]{ActivityPageIdProvider.class}).isSupported) {
      return;
    }
    activityPageIDProviders.add(provider);
  }

  public static void removeActivityPageIDProviders(ActivityPageIdProvider provider) {
    if (PatchProxy.proxy(new Object[]{provider}, null, changeQuickRedirect, true, 64417, new Class[]{ActivityPageIdProvider.class}).isSupported) {
      return;
    }
    activityPageIDProviders.remove(provider);
  }

  public static String getPageIDForActivity(Activity activity) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 64418, new Class[]{Activity.class});
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Asks each provider in set iteration order and returns the first non-empty id. With no match,
    // it falls back to the class's canonical name, for example com.example.MainActivity.
    for (ActivityPageIdProvider provider : activityPageIDProviders) {
      String ret = provider.getPageId(activity);
      if (!TextUtils.isEmpty(ret)) {
        return ret;
      }
    }
    return activity.getClass().getCanonicalName();
  }

  /**
   * True while at least one activity is started.
   */
  public static boolean isAppOnForeground() {
    return activityCount > 0;
  }

  public static String getLastActivityPageId() {
    return lastActivityPageId;
  }
}
