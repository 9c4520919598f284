/*
 * Keeps PalApplication's activityList in step with the app's activities. Each created activity is
 * added to the list and each destroyed one is removed, while the other five lifecycle callbacks do
 * nothing. Both working callbacks first ask PatchProxy, and when it reports the call as supported
 * the list is left as it is. Each exit path closes AppMethodBeat with the same number it opened
 * with.
 */
package com.eltatro.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    ActivityLifecycleTracker(final PalApplication application) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(68);
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 18655, new Class[]{Activity.class, Bundle.class}).isSupported) {
            AppMethodBeat.o(68);
        } else {
            // The list is reached through the PalApplication singleton rather than the constructor
            // argument, so getInstance must return the application before any activity is created.
            PalApplication.getInstance().activityList.add(activity);
            AppMethodBeat.o(68);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AppMethodBeat.i(69);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18656, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(69);
        } else {
            PalApplication.getInstance().activityList.remove(activity);
            AppMethodBeat.o(69);
        }
    }
}
