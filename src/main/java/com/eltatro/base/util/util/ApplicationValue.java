package com.eltatro.base.util.util;

import android.app.Activity;

import com.eltatro.base.application.PalApplication;

import java.util.List;

/**
 * The activities that register themselves, kept in PalApplication's activity list.
 */
public class ApplicationValue {
    private static final ApplicationValue INSTANCE = new ApplicationValue();

    public static ApplicationValue getInstance() {
        return INSTANCE;
    }

    private List<Activity> activities() {
        return PalApplication.getInstance().activityList;
    }

    public void addActivity(Activity activity) {
        if (!activities().contains(activity)) {
            activities().add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities().remove(activity);
    }

    public boolean containsActivity(Activity activity) {
        return activity != null && activities().contains(activity);
    }

    /** Whether an activity of the given class simple name is in the list. */
    public boolean containsActivity(String simpleName) {
        for (Activity activity : activities()) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes the activities above the top one of the given class, keeping that one. */
    public void finishActivityTo(Class<?> activityClass) {
        PalApplication.getInstance().finishActivityTo(activityClass, false);
    }
}
