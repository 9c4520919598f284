/*
 * Static facade over ActivityStack for callers that work with FragmentActivity. Pop and lookup
 * calls are passed through to ActivityStack, while the add, remove and set-current methods do
 * nothing, leaving tracking to the lifecycle callbacks that ActivityStack.init registers.
 */
package com.ctrip.ibu.utility;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityStackManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static synchronized void popToTheLastActivity(@NonNull Class<?> clazz) {
        if (PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, 18133, new Class[]{Class.class}).isSupported) {
            return;
        }
        ActivityStack.popToTheLastActivity(clazz);
    }

    /**
     * Matches the exact class only, as ActivityStack.contains does.
     */
    public static boolean isHaveClass(Class<?> clzz) {
        return ActivityStack.contains(clzz);
    }

    public static synchronized void setCurrentActivity(@NonNull FragmentActivity act) {
        // Do nothing
    }

    public static synchronized void addActivity(@NonNull FragmentActivity act) {
        // Do nothing
    }

    public static synchronized void removeActivity(@NonNull Activity act) {
        // Do nothing
    }

    @Nullable
    public static synchronized FragmentActivity getCurrentActivity() {
        // Returns the top of the stack, not ActivityStack's current visible activity.
        return getTopActivity();
    }

    @Nullable
    public static FragmentActivity getTopActivity() {
        Activity activity = ActivityStack.getTopActivity();
        // A top activity that is not a FragmentActivity is reported as null, just as an empty
        // stack is, and its class name is logged.
        if (activity instanceof FragmentActivity) {
            return (FragmentActivity) activity;
        } else {
            String name = activity != null ? activity.getClass().getName() : "null";
            CTLog.t("FragmentActivity is not assigned from ").d(name);
            return null;
        }
    }
}
