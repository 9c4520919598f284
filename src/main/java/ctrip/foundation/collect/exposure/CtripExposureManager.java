/*
 * Registers views for exposure tracking by wrapping each one in a CtripExposureHandler and handing
 * it exposure params built from the caller's key, extra data and target page. CRN views take one
 * of two routes, chosen by CtripExposureConfig's optimize flag. With the flag on, they go to
 * PageExposureManager per activity; otherwise they go through the same handler path as native
 * views. The init method ties PageExposureManager to the activity lifecycle so pages are detached
 * when their activity is destroyed. One shared instance is reached through getInstance.
 */
package ctrip.foundation.collect.exposure;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import ctrip.foundation.collect.exposure.page.PageExposureManager;
import ctrip.foundation.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CtripExposureManager {

    private static final String tag = "CtripExposureManager";
    /**
     * Holds the hash of the last view registered through the five-argument addViewExposure; -1
     * means none has been registered yet.
     */
    private int lastViewHashCode = -1;
    private Map<String, CtripExposureHandler> crnExposurePageDataMap = new ConcurrentHashMap<>();

    /**
     * Delegates as a non-CRN view with an empty target page, so it goes through the same last-view
     * duplicate check.
     */
    public void addViewExposure(View view, String customKey, Map<String, ?> customExtData) {
        if (view == null) {
            return;
        }
        this.addViewExposure(view, customKey, customExtData, false, "");
    }

    public void crnViewExposureHandle(Activity activity, View view, String key, Map<String, ?> customExtData, boolean isCRNView, String clsName) {
        // With the optimize flag on, the view goes to PageExposureManager together with its
        // activity; otherwise the activity is not used and the view takes the local handler path.
        if (CtripExposureConfig.isCrnExposureOptimize()) {
            PageExposureManager.INSTANCE().addViewExposure(activity, view, key, customExtData, isCRNView, clsName);
        } else {
            this.addViewExposure(view, key, customExtData, isCRNView, clsName);
        }
    }


    public void init(Application application) {
        // Of the callbacks, only onActivityDestroyed does any work, telling PageExposureManager to
        // detach that activity. Any error thrown while registering is logged and not rethrown.
        try {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityResumed(Activity activity) {
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                public void onActivityDestroyed(Activity activity) {
                    PageExposureManager.INSTANCE().detachPage(activity);
                }
            });
        } catch (Throwable throwable) {
            LogUtil.e(tag, "CtripExposureManager init exception", throwable);
        }
    }

    public void addViewExposure(View view, ICtripExposureParams iCtripExposureParams) {
        // Null params are still passed to the handler; only params whose ignoreExposure returns
        // true stop registration. This overload has no last-view check.
        if (view == null || (iCtripExposureParams != null && iCtripExposureParams.ignoreExposure())) {
            return;
        }
        CtripExposureHandler handler = new CtripExposureHandler(view);
        handler.setExposureParams(iCtripExposureParams, true);
    }


    public void addViewExposure(View view,
                                String customKey,
                                Map<String, ?> customExtData,
                                boolean isCRNView,
                                String clsName) {
        if (view == null) {
            return;
        }
        // Skip a repeated registration for the same view
        if (lastViewHashCode == -1 || lastViewHashCode != view.hashCode()) {
            // Only the most recent view is remembered, so A, B, A registers A twice while A, A
            // registers it once. A view whose hash code is -1 is never treated as a repeat.
            lastViewHashCode = view.hashCode();
        } else {
            return;
        }
        // Wraps the arguments as fixed params: ignoreExposure is always false and the target page
        // is clsName.
        ICtripExposureParams iCtripExposureParams = new ICtripExposureParams() {
            @Override
            public String customKey() {
                return customKey;
            }

            @Override
            public Map<String, ?> customExtData() {
                return customExtData;
            }

            @Override
            public boolean ignoreExposure() {
                return false;
            }

            @Override
            public String getCustomTargetPage() {
                return clsName;
            }
        };

        CtripExposureHandler handler = new CtripExposureHandler(view);
        // The CRN flag is set on the handler before the params are applied to it.
        handler.setIsCRNView(isCRNView);
        handler.setExposureParams(iCtripExposureParams, true);
    }


    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, so every
         * getInstance call returns this same object.
         */
        public static final CtripExposureManager instance = new CtripExposureManager();

        private InstanceHolder() {
        }
    }

    public static CtripExposureManager getInstance() {
        return CtripExposureManager.InstanceHolder.instance;
    }
}
