/*
 * Tracks whether the app is in the foreground and which activity is current, using one set of
 * activity lifecycle callbacks registered on the Application. setApplicationContext must succeed
 * first, or none of the static state below is ever updated. Starts and stops move a counter that
 * decides foreground state. When the last started activity stops, the callbacks stamp the time and
 * report a background page view through UBTMobileAgent.
 */
package com.ctrip.ubt.mobile.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ctrip.ubt.mobile.UBTMobileAgent;

public class AppStatusUtil {

    private static final String tag = "UBTMobileAgent_AppStatusUtil";

    /**
     * Updated on both create and resume, so it follows whichever activity most recently reached
     * either state.
     */
    private static Activity currentActivity;

    public static Context mContext;
    /**
     * Becomes false only after registration succeeds, so a call made with a non-Application
     * context can be retried later.
     */
    private static boolean noRegister = true;

    /**
     * Started minus stopped activities; for example, A started (1), then B started on top (2),
     * then A stopped (1) leaves the count above zero, so no background event fires.
     */
    private static int activityCount;

    /**
     * Reset to -1 on every start; holds the stop time only once the count has dropped to zero or
     * below.
     */
    private static long activityOnBackgroundTime = -1;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity){
            activityCount++;
            activityOnBackgroundTime = -1;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }
        @Override
        public void onActivityStopped(Activity activity){
            activityCount--;
            // 当activityCount小于等于0时才需要埋点
            if(activityCount <= 0) {
                activityOnBackgroundTime = System.currentTimeMillis();
                UBTMobileAgent.getInstance().startPageView("sdk_enter_background");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static void setApplicationContext(Context context) {
        if (context == null) {
            return;
        }
        // Returns early after a successful registration, so the callbacks are never registered
        // twice.
        if (!noRegister) {
            return;
        }
        // Prefers the application context and falls back to the given one; only an Application
        // instance can take the lifecycle callbacks.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mContext instanceof Application) {
            ((Application) mContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            noRegister = false;
            LogCatUtil.d(tag, "UBT has registerActivityLifecycleCallbacks");
        } else {
            LogCatUtil.d(tag, "UBT registerActivityLifecycleCallbacks fail, no Application");
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static boolean isAppOnForeground() {
        // Stays false before registration, because nothing changes the count until the callbacks
        // are installed.
        return activityCount > 0;
    }
}
