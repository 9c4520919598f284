package com.eltatro.train.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open screens in the order they were added, so a flow can close the screens above a
 * given one or all of them.
 */
public class ApplicationValue {

    private static ApplicationValue instance;

    public List<Activity> activityList = new LinkedList<>();

    private ApplicationValue() {
    }

    public static synchronized ApplicationValue getInstance() {
        if (instance == null) {
            instance = new ApplicationValue();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public boolean containsActivity(Activity activity) {
        return activity != null && activityList.contains(activity);
    }

    /**
     * Finishes every screen added after the latest one of the given class; with none of that class
     * open, nothing is finished.
     */
    public void finishActivityTo(Class<?> activityClass) {
        int index = -1;
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityClass.isInstance(activityList.get(i))) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        while (activityList.size() > index + 1) {
            Activity activity = activityList.remove(activityList.size() - 1);
            activity.finish();
        }
    }
}
