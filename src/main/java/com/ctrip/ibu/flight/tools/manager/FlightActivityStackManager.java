/*
 * Inspects the app-wide activity list from ActivityStack, treating its last element as the top, to
 * answer questions about CRN container pages: whether one is on top, whether one for a given
 * product is anywhere in the list, and what the page below the top is called. Each static method
 * first hands the call to PatchProxy with changeQuickRedirect; when the proxy reports isSupported,
 * its result is returned and the stack is not read.
 */
package com.ctrip.ibu.flight.tools.manager;

import android.app.Activity;

import com.ctrip.ibu.utility.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.utils.CRNContainerUtil;

import java.util.List;

public class FlightActivityStackManager {

    /**
     * Redirect passed to PatchProxy by each method; whenever PatchProxy reports a call as
     * supported, that method returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // for crn page
    public static boolean isCRNPageOnTheTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4512, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Activity> activities = ActivityStack.getActivities();
        int activitySize = activities.size();
        // An empty list means there is no top page, so false is returned; without this check the
        // get(size - 1) below would index -1.
        if (activitySize <= 0) return false;
        Activity activity = activities.get(activitySize - 1);
        return CRNContainerUtil.isCRNActivityContainer(activity);
    }

    // for crn page
    public static boolean hasCRNPageInActivityStack(String productName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productName}, null, changeQuickRedirect, true, 4513,
            new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty product name can match nothing, so false is returned before scanning.
        if (productName == null || productName.isEmpty()) return false;

        List<Activity> activities = ActivityStack.getActivities();

        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            // Matches the container's product name case-insensitively, so "Flight" and "flight"
            // both hit; the first match ends the scan.
            if (CRNContainerUtil.isCRNActivityContainer(activity) && productName
                .equalsIgnoreCase(CRNContainerUtil.getProductName(activity)))
                return true;
        }

        return false;
    }

    // for flutter page
    public static boolean hasFlutterPageInActivityStack(String pageString) {
        return false;
    }

    public static String getPrePageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4514, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<Activity> activities = ActivityStack.getActivities();
        int activitySize = activities.size();
        // With fewer than two activities there is no previous page, so the literal "empty" is
        // returned rather than null.
        if (activitySize <= 1) return "empty";
        // Second from last is the page beneath the top; e.g. for [A, B, C] this is B, reported by
        // CRN product name if B is a CRN container, otherwise by its class simple name.
        Activity activity = activities.get(activitySize - 2);
        if (CRNContainerUtil.isCRNActivityContainer(activity)) {
            return CRNContainerUtil.getProductName(activity);
        } else {
            return activity.getClass().getSimpleName();
        }
    }

    public FlightActivityStackManager() {
    }
}
