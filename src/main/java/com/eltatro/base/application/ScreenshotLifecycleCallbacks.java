/*
 * Application-wide activity callbacks that keep the application's activityList in step with
 * created and destroyed activities. They also tie one shared ScreenshotManager to whichever
 * activity is in front. Each resume installs a listener bound to that activity and starts
 * listening, and each pause stops it, so screenshots are reported only between a resume and the
 * next pause. A reported screenshot is wrapped in a LocalScreenshotModel and routed from the
 * captured activity, unless that activity has been killed.
 */
package com.eltatro.base.application;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.model.local.LocalScreenshotModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.train.screenshot.ScreenshotManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Description : Activity启动检测截屏 <br/>
 */
public class ScreenshotLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One manager for the whole app, created from the application in the constructor and reused
     * for every activity.
     */
    private final ScreenshotManager screenshotManager;

    ScreenshotLifecycleCallbacks(PalApplication palApplication) {
        AppMethodBeat.i(65368);
        this.screenshotManager = ScreenshotManager.newInstance(palApplication);
        AppMethodBeat.o(65368);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        AppMethodBeat.i(65369);
        if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 4537, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65369);
            return;
        }
        // Paired with the removal in onActivityDestroyed; the list gains one entry per created
        // activity and loses it on destruction.
        PalApplication.getInstance().activityList.add(activity);
        AppMethodBeat.o(65369);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        AppMethodBeat.i(65370);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4538, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65370);
            return;
        }
        // Set again on every resume, so the lambda captures the activity now in front, and a
        // screenshot opens the route from that activity.
        this.screenshotManager.setListener((uri, str) -> {
            AppMethodBeat.i(65373);
            if (PatchProxy.proxy(new Object[]{activity, uri, str}, null, changeQuickRedirect, true, 4541, new Class[]{Activity.class, Uri.class, String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(65373);
            } else if (CommonUtils.isActivityKilled(activity)) {
                AppMethodBeat.o(65373);
            } else {
                LocalScreenshotModel localScreenshotModel = new LocalScreenshotModel();
                // The Uri is stored as a string, next to the file path that the manager passed in.
                localScreenshotModel.setUri(uri.toString());
                localScreenshotModel.setPath(str);
                RouterHelper.gotoScreenshotListen(activity, localScreenshotModel);
                AppMethodBeat.o(65373);
            }
        });
        this.screenshotManager.startListen();
        AppMethodBeat.o(65370);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        AppMethodBeat.i(65371);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4539, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65371);
        } else {
            // Moving between two activities therefore gives a stop on this pause and a fresh start
            // on the next resume.
            this.screenshotManager.stopListen();
            AppMethodBeat.o(65371);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        AppMethodBeat.i(65372);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4540, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65372);
        } else {
            PalApplication.getInstance().activityList.remove(activity);
            AppMethodBeat.o(65372);
        }
    }
}
