/*
 * Tracks the app's activities in a list ordered by creation, with index 0 the bottom and the last
 * entry the top, and separately tracks the activity most recently created or resumed as the
 * current visible one. Both are fed by lifecycle callbacks that init registers, so queries return
 * nothing useful until init has run. Readers and writers share the ActivityStack.class lock,
 * through static synchronized methods and explicit synchronized blocks, and calls between them
 * re-enter it. Helpers on top of the list pop activities down to a given class, finish them all,
 * or collect visible fragments of the current activity.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import ctrip.foundation.SimpleActivityLifecycleCallbacks;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {

    /**
     * Screens that take part in page navigation (hybrid pages popping back to them by id).
     */
    public interface ActivityProxy {
        String getActivityID();

        void setActivityID(String activityID);

        void onPopBack(String pageName, JSONObject extInfo);

        void finishActivity(boolean disableAnim);

        String getActivityPageUrl();
    }

    private static final String TAG = "ibu.page.util";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile because onActivityResumed writes it without holding the class lock; it is cleared
     * when that same activity is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Activity mCurrentVisibleActivity = null;
    /**
     * Guarded by the ActivityStack.class lock; callers outside the class get a copy from
     * getActivities rather than this list.
     */
    private static List<Activity> mActivities = new ArrayList<>();

    /**
     * Obtain stack size of not-finished activities
     */
    public static synchronized int size() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18117, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mActivities.size();
    }

    public static synchronized void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 18111, new Class[]{Application.class}).isSupported) {
            return;
        }
        // One callback object for the whole application; calling init twice would register a
        // second one and add each activity to the list twice.
        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 18123, new Class[]{Activity.class, Bundle.class}).isSupported) {
                    return;
                }
                CTLog.t(TAG).d("ActivityStack onActivityCreated:%s", activity.getClass().getSimpleName());
                synchronized (ActivityStack.class) {
                    // Created activities become current immediately, before they resume, and are
                    // appended so they become the top.
                    mCurrentVisibleActivity = activity;
                    mActivities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18125, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                CTLog.t(TAG).d("ActivityStack onActivityDestroyed:%s", activity.getClass().getSimpleName());
                synchronized (ActivityStack.class) {
                    // Only clears the visible activity if it is the one being destroyed, so
                    // destroying a background activity leaves the current one untouched.
                    if (mCurrentVisibleActivity == activity) {
                        mCurrentVisibleActivity = null;
                    }
                    mActivities.remove(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18126, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                // Pausing does not clear the visible activity; it stays set until another activity
                // resumes or this one is destroyed.
                SimpleActivityLifecycleCallbacks.super.onActivityPaused(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18124, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                SimpleActivityLifecycleCallbacks.super.onActivityResumed(activity);
                CTLog.t(TAG).d("ActivityStack onActivityResumed:%s", activity.getClass().getSimpleName());
                // Resuming marks the activity as visible again, for example when returning to an
                // activity lower in the stack, without changing the list order.
                mCurrentVisibleActivity = activity;
            }
        });
    }

    public static synchronized boolean empty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18118, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true both before init has recorded anything and after every tracked activity is
        // destroyed.
        return mActivities.size() < 1;
    }

    /**
     * Not synchronized itself; it is called only from popToTheLastActivity, which already holds
     * the lock.
     */
    private static void finishAndRemoveActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18121, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Removing before finish drops the activity from the list at once, so the next top lookup
        // sees the one beneath; the later onActivityDestroyed removal then finds nothing to
        // remove.
        mActivities.remove(activity);
        activity.finish();
    }

    public static synchronized List<Activity> getActivities() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18112, new Class[0]);
        if (result.isSupported) {
            return (List<Activity>) result.result;
        }
        // A snapshot, so callers can iterate it while activities are created or destroyed.
        return new ArrayList<>(mActivities);
    }

    @Nullable
    public static Activity getBottomActivity() {
        // The lock is taken before the PatchProxy check, so a replaced result is also produced
        // under the lock.
        synchronized (ActivityStack.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18116, new Class[0]);
            if (result.isSupported) {
                return (Activity) result.result;
            }
            if (mActivities.isEmpty()) {
                return null;
            }
            // Index 0 is the earliest created activity still tracked.
            return mActivities.get(0);
        }
    }

    @Nullable
    public static Activity getCurrentVisibleActivity() {
        synchronized (ActivityStack.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18113, new Class[0]);
            if (result.isSupported) {
                return (Activity) result.result;
            }
            if (mCurrentVisibleActivity == null) {
                return null;
            }
            CTLog.t(TAG).d("ActivityStack getCurrentVisibleActivity:%s", mCurrentVisibleActivity.getClass().getSimpleName());
            return mCurrentVisibleActivity;
        }
    }

    @Nullable
    public static Activity getTopActivity() {
        synchronized (ActivityStack.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18114, new Class[0]);
            if (result.isSupported) {
                return (Activity) result.result;
            }
            if (mActivities.isEmpty()) {
                return null;
            }
            // The last entry is the most recently added activity, which may differ from
            // mCurrentVisibleActivity after a lower activity resumes.
            Activity repeat = mActivities.get(mActivities.size() - 1);
            CTLog.t(TAG).d("ActivityStack getTopActivity:%s", repeat.getClass().getSimpleName());
            return repeat;
        }
    }

    /**
     * Looks at the current visible activity rather than the top of the list, and returns an empty
     * list when nothing is tracked, nothing is visible, or the visible activity is not a
     * FragmentActivity.
     */
    public static synchronized List<Fragment> getVisibleFragmentsOfCurrentVisibleActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18115, new Class[0]);
        if (result.isSupported) {
            return (List<Fragment>) result.result;
        }
        final List<Fragment> fragments = new ArrayList<>();
        if (mActivities.isEmpty()) {
            CTLog.t(TAG).d("ActivityStack getTopFragmentsOfTopActivity:null");
            return fragments;
        }

        // Read the volatile field once so the checks and the cast see the same activity
        Activity currentVisibleActivity = mCurrentVisibleActivity;
        if (currentVisibleActivity == null) {
            return fragments;
        }

        if (currentVisibleActivity instanceof FragmentActivity) {
            List<Fragment> activeFragments = ActivityStackExtKt.findVisibleFragmentsRecursively(((FragmentActivity) currentVisibleActivity).getSupportFragmentManager());
            fragments.addAll(activeFragments);
        }
        if (!fragments.isEmpty()) {
            // Only the first fragment's class is logged.
            CTLog.t(TAG).d("ActivityStack getTopFragmentsOfTopActivity:%s", fragments.get(0).getClass().getSimpleName());
        }
        return fragments;
    }

    public static synchronized boolean contains(Class<?> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, 18119, new Class[]{Class.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (Activity activity : mActivities) {
            // Exact class match: an instance of a subclass does not count.
            if (activity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void finishAllActivities() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 18120, new Class[]{}).isSupported) {
            return;
        }
        // Each activity is only asked to finish here; it leaves the list later, when
        // onActivityDestroyed runs.
        for (Activity activity : mActivities) {
            activity.finish();
        }
    }

    @Deprecated
    public static boolean isTheLast(Class<?> clazz) {
        int count = 0;

        // Counts over the getActivities snapshot; true when the class appears once or not at all.
        for (Activity activity : getActivities()) {
            if (activity.getClass().equals(clazz)) {
                count++;
            }
        }

        return count <= 1;
    }

    @Deprecated
    public static synchronized void popToTheLastActivity(Class<?> clazz) {
        if (clazz == null) {
            return;
        }

        // Pops from the top until the top is the only instance of clazz. With [A, B, C] and clazz
        // B, C is removed and finished, then B is counted once and the loop stops; with [B, B, C],
        // C and then the upper B go and the lower B stays.
        while (mActivities.size() >= 1) {
            Activity activity = getTopActivity();

            if (activity == null) {
                return;
            }

            if (activity.getClass().equals(clazz) && isTheLast(activity.getClass())) {
                return;
            }

            finishAndRemoveActivity(activity);
        }

        // Reached only after the list has been emptied without finding a single instance of clazz;
        // a fresh one is started, and NEW_TASK is needed because ContextHolder.sContext may not be
        // an activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(ContextHolder.sContext, clazz);
        ContextHolder.sContext.startActivity(intent);
    }

    /**
     * The lifecycle callbacks of init already hold an activity once it is created; this adds one
     * that is not held yet.
     */
    public static synchronized void addActivity(ActivityProxy proxy) {
        // Skips proxies that are not activities and ones already tracked, so the list holds no
        // duplicates.
        if (proxy instanceof Activity && !mActivities.contains(proxy)) {
            mActivities.add((Activity) proxy);
        }
    }

    public static synchronized void removeActivity(ActivityProxy proxy) {
        if (proxy instanceof Activity) {
            mActivities.remove(proxy);
        }
    }

    public static void setActivityID(ActivityProxy proxy, String activityID) {
        // A null proxy is ignored.
        if (proxy != null) {
            proxy.setActivityID(activityID);
        }
    }

    @VisibleForTesting
    static synchronized void removeAllActivities() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 18122, new Class[]{}).isSupported) {
            return;
        }
        // Finishing alone leaves the entries in the list until their destroy callbacks run, so the
        // list is cleared here as well.
        finishAllActivities();
        mActivities.clear();
    }

}
