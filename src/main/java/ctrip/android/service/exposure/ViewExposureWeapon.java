/*
 * Process-wide entry point that keeps one ExposureTracker per Activity and passes tracker events
 * to an ExposureCollector and to an optional outside listener. initialize stores that listener,
 * applies and then loads the TrackConfig settings, and registers activity lifecycle callbacks.
 * Creation registers a tracker, start resumes its items, stop pauses them, and destruction ends
 * them and drops the tracker. trackExposure creates a tracker on demand and hands the view to it,
 * while setPageName switches pages on an existing tracker. The exposureEnabled flag gates the
 * lifecycle callbacks.
 */
package ctrip.android.service.exposure;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import exposure.ExposureCollector;

import org.json.JSONObject;

public class ViewExposureWeapon {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as true and can be overridden by the EnableExposure config value; when it is false
     * the lifecycle callbacks skip their work, but destruction still drops the tracker.
     */
    private boolean exposureEnabled = true;
    /**
     * Passed to UBTLogPrivateUtil as 1 or 0 by applyCorrelationConfig.
     */
    private boolean sectionCorrelation = false;
    /**
     * Keyed by Activity; onActivityDestroyed removes the entry.
     */
    private Map<Context, ExposureTracker> trackers = new ConcurrentHashMap<>();
    private ExposureCollector collector = new ExposureCollector();
    private ExposureListener exposureListener;
    /**
     * The listener every tracker receives: each event goes to the collector first and then, if one
     * was given, to the listener from initialize.
     */
    private ExposureListener internalListener = new ExposureListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void onItemUnexposed(ExposureItem exposureItem) {

            if (PatchProxy.proxy(new Object[]{exposureItem}, this, changeQuickRedirect, false, 51022, new Class[]{ExposureItem.class}).isSupported) {
                return;
            }

            collector.onItemUnexposed(exposureItem);
            if (exposureListener != null) {
                exposureListener.onItemUnexposed(exposureItem);
            }
        }

        public void onItemExposed(ExposureItem exposureItem) {

            if (PatchProxy.proxy(new Object[]{exposureItem}, this, changeQuickRedirect, false, 51021, new Class[]{ExposureItem.class}).isSupported) {
                return;
            }

            collector.onItemExposed(exposureItem);
            if (exposureListener != null) {
                exposureListener.onItemExposed(exposureItem);
            }
        }
    };

    public interface ExposureListener {
        void onItemExposed(ExposureItem exposureItem);
        void onItemUnexposed(ExposureItem exposureItem);
    }

    /**
     * The holder class is loaded on the first call, so the single instance is created lazily, and
     * class initialization runs only once even with concurrent callers.
     */
    public static ViewExposureWeapon getInstance() {
        return ViewExposureWeapon.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final ViewExposureWeapon INSTANCE = new ViewExposureWeapon();
    }

    public enum ExpusureStatus {
        NOT_EXPOSURE, IN_EXPOSURE, EXPOSURE_PAUSE, EXPOSURE_END;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private ViewExposureWeapon() {
    }

    private void registerActivity(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 51013, new Class[]{Context.class}).isSupported) {
            return;
        }
        createTracker(context);
    }

    /**
     * Adds a tracker only for an Activity that has none yet and is not finishing; any other
     * Context is ignored, so trackers.get returns null for it later.
     */
    private void createTracker(Context activity) {

        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 51012, new Class[]{Context.class}).isSupported) {
            return;
        }

        if (trackers.containsKey(activity)) {
            return;
        }

        if (!(activity instanceof Activity) || ((Activity) activity).isFinishing()) {
            return;
        }
        trackers.put(activity, new ExposureTracker(this.internalListener));
    }

    private void removeTracker(Context activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 51014, new Class[]{Context.class}).isSupported) {
            return;
        }
        trackers.remove(activity);
    }

    /**
     * Reads the TrackConfig category. EnableExposure falls back to the current flag and
     * SectionCorrelation falls back to false; for example, {"SectionCorrelation":true} leaves
     * exposure enabled and passes 1 on. Any exception is printed and swallowed.
     */
    private void loadConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51016, new Class[0]).isSupported) {
            return;
        }
        try {
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("TrackConfig");
            if (model != null) {
                JSONObject json = model.configJSON();
                if (json != null) {
                    exposureEnabled = json.optBoolean("EnableExposure", exposureEnabled);
                    sectionCorrelation = json.optBoolean("SectionCorrelation", false);
                    applyCorrelationConfig();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyCorrelationConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51018, new Class[0]).isSupported) {
            return;
        }
        // 配置启用时传1，禁用时传0
        UBTLogPrivateUtil.setUBTDataCorrelation(sectionCorrelation ? 1 : 0);
    }

    /**
     * Returns without effect for a null activity or when no tracker can be created, for example
     * for a finishing activity. ensureInitialized runs before trackView because trackView needs
     * the item map.
     */
    public  void trackExposure(View view, Activity activity, String key, Map<String, String> tripDics) {

        if (PatchProxy.proxy(new Object[]{view, activity, key, tripDics}, this, changeQuickRedirect, false, 51010, new Class[]{View.class, Activity.class, String.class, Map.class}).isSupported) {
            return;
        }

        if (activity == null) {
            return;
        }
        createTracker(activity);
        ExposureTracker exposureTracker =  trackers.get(activity);
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.ensureInitialized();
        exposureTracker.trackView(view, key, tripDics);
    }

    /**
     * Does nothing until the context has a tracker, created by onActivityCreated or an earlier
     * trackExposure; exceptions from switchPage are swallowed.
     */
    public  void setPageName(Context context, String pageName) {

        if (PatchProxy.proxy(new Object[]{context, pageName}, this, changeQuickRedirect, false, 51015, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }

        try {
            ExposureTracker exposureTracker =  trackers.get(context);
            if (exposureTracker != null) {
                exposureTracker.switchPage(pageName);
            }
        } catch (Exception e) {}
    }

    /**
     * Each call registers another set of lifecycle callbacks with the application.
     */
    public void initialize(Application application, ExposureListener listener) {
        if (PatchProxy.proxy(new Object[]{application, listener}, this, changeQuickRedirect, false, 51017, new Class[]{Application.class, ExposureListener.class}).isSupported) {
            return;
        }
        this.exposureListener = listener;
        // Applying before loadConfig sends the current correlation value, 0 by default, even when
        // the config is missing or fails to load.
        applyCorrelationConfig();
        loadConfig();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 51023, new Class[]{Activity.class, Bundle.class}).isSupported) {
                    return;
                }

                // A tracker is registered here only while exposure is enabled; trackExposure can
                // still create one later.
                if (!exposureEnabled) { return; }
                registerActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 51024, new Class[]{Activity.class}).isSupported) {
                    return;
                }

                if (!exposureEnabled) {
                    return;
                }
                // Resumes paused items of the tracker's current page; the elapsed time is logged
                // only when logging is on.
                final long startTime = System.currentTimeMillis();
                ExposureTracker exposureTracker =  trackers.get(activity);
                if (exposureTracker != null) {
                    exposureTracker.resumeAll();
                }
                LogGatedRunner.runIfLogEnabled(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51028, new Class[0]).isSupported) {
                            return;
                        }
                        LogUtil.e("ViewExposure-检测耗时onActivityStarted", (System.currentTimeMillis() - startTime) + "");
                    }
                });
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 51025, new Class[]{Activity.class}).isSupported) {
                    return;
                }

                if (System.currentTimeMillis() < 0) {  LogUtil.endPageView(); }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 51026, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                if (!exposureEnabled) {
                    return;
                }
                // Pauses exposing items of the tracker's current page; onActivityStarted resumes
                // them.
                final long startTime = System.currentTimeMillis();
                ExposureTracker exposureTracker =  trackers.get(activity);
                if (exposureTracker != null) {
                    exposureTracker.pauseAll();
                }
                LogGatedRunner.runIfLogEnabled(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51029, new Class[0]).isSupported) {
                            return;
                        }
                        LogUtil.e("ViewExposure-检测耗时onActivityStopped", (System.currentTimeMillis() - startTime) + "");
                    }
                });
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 51027, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                if (!exposureEnabled) {
                    // The tracker is removed even when exposure is disabled, so the map releases
                    // the activity.
                    removeTracker(activity);
                    return;
                }
                final long startTime = System.currentTimeMillis();
                ExposureTracker exposureTracker =  trackers.get(activity);
                if (exposureTracker != null) {
                    // Ends the current page's exposing items before the tracker is dropped.
                    exposureTracker.endAll();
                }

                LogGatedRunner.runIfLogEnabled(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51030, new Class[0]).isSupported) {
                            return;
                        }
                        LogUtil.e("ViewExposure-检测耗时onActivityDestroyed", (System.currentTimeMillis() - startTime) + "");
                    }
                });
                removeTracker(activity);
            }
        });
    }
}
