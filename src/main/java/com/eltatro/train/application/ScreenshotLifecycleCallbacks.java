/*
 * Keeps the application's activity list in step with activity creation and destruction, and points
 * one shared screenshot watcher at whichever activity is in the foreground. On resume it installs
 * a listener bound to that activity and starts listening. On pause it stops listening, so a
 * screenshot reaches only the resumed activity, which then opens the screenshot screen with the
 * captured image's uri and path. Every callback first asks ASMUtils for a handler under this
 * class's key and its own index; if one exists, the arguments go to that handler and the
 * callback's own body is skipped.
 */
package com.eltatro.train.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.local.LocalScreenshotModel;
import com.eltatro.train.screenshot.ScreenshotManager;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train_v2.router.RouterHelper;

public class ScreenshotLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * One manager serves every activity; each resume replaces its listener rather than adding
     * another, so only the latest resumed activity is notified.
     */
    private final ScreenshotManager screenshotManager;

    /**
     * Package-private, so the application creates and registers this object itself.
     */
    ScreenshotLifecycleCallbacks(PalApplication application) {
        screenshotManager = ScreenshotManager.newInstance(application);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Index 1 here; the other callbacks use 2 to 7 and the screenshot listener uses 8, all
        // under the same key.
        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128",1)!=null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 1).accessFunc(1, new Object[]{activity, bundle}, this);
            return;
        }
        // Paired with the removal in onActivityDestroyed, so the list holds activities between
        // creation and destruction.
        PalApplication.getInstance().activityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 2) != null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 3) != null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 3).accessFunc(3, new Object[]{activity}, this);
            return;
        }
        // The lambda captures this activity, so a screenshot routes to the activity that was
        // resumed when the listener was set.
        screenshotManager.setListener((uri, path) -> {
            if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 8) != null) {
                ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 8).accessFunc(8, new Object[]{activity, uri, path}, null);
                return;
            }
            // A screenshot event can arrive after the captured activity is finishing or gone;
            // navigating from it then is skipped.
            if(CommonUtils.isActivityKilled(activity)){
                return;
            }
            // The uri is stored as a string, and both values travel inside one model to the
            // router.
            LocalScreenshotModel localScreenshotModel = new LocalScreenshotModel();
            localScreenshotModel.setUri(uri.toString());
            localScreenshotModel.setPath(path);
            RouterHelper.gotoScreenshotListen(activity, localScreenshotModel);

        });
        // Started only after the listener is set, so the first detected screenshot already has a
        // target.
        screenshotManager.startListen();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 4) != null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 4).accessFunc(4, new Object[]{activity}, this);
            return;
        }
        // Stopping here means that between pause and the next resume, screenshots are not reported
        // to any activity.
        screenshotManager.stopListen();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 5) != null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 5).accessFunc(5, new Object[]{activity}, this);
            return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 6) != null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 6).accessFunc(6, new Object[]{activity, bundle}, this);
            return;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        if (ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 7) != null) {
            ASMUtils.getInterface("e0f4cdb65388ca6ea411ef9cea328128", 7).accessFunc(7, new Object[]{activity}, this);
            return;
        }
        PalApplication.getInstance().activityList.remove(activity);
    }

}
