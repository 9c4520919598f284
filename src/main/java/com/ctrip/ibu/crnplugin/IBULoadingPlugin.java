/*
 * Exposes a React Native plugin named "IBULoading" that shows and hides one loading dialog and
 * records load timing for the page's UI watch entry. Each entry point records a timestamp on the
 * calling thread, then posts its dialog work to the main executor. Both posted tasks read and
 * replace the one dialog field. Throwables inside the posted tasks are reported through
 * IbuExceptionHelper under the Public group rather than thrown.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class IBULoadingPlugin implements CRNPlugin {

    /**
     * Only the dialog the posted tasks last created; set to null after each dismiss, and left null
     * when the activity check stops a new dialog.
     */
    private IBULoadingDialog mLoadingDialog;
    /**
     * Zero means not yet recorded; it is never reset, so only the first show call in this plugin
     * instance's life is timed.
     */
    private long bbzPageStartLoadingTime = 0;
    /**
     * Zero means not yet recorded; set at most once, and only after a start time exists.
     */
    private long bbzPageEndLoadingTime = 0;

    @Override
    public String getPluginName() {
        return "IBULoading";
    }

    @CRNPluginMethod("showLoadingDialog")
    public void showLoadingDialog(final Activity activity, String pageName, final ReadableMap param, Callback callback) {
        // Taken before posting, so the start time is when the call arrived, not when the main
        // thread ran the task.
        recordStartTime(activity);
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Dismissing first keeps at most one dialog showing and avoids losing the
                    // reference to a showing one.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }

                    // The old dialog is already gone here; no new dialog is built for an activity
                    // that is finishing or destroyed.
                    if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
                        return;
                    }

                    IBULoadingDialog.Builder builder = new IBULoadingDialog.Builder(activity);
                    // Missing keys default to true, e.g. {"text":"Loading"} gives cancelable true,
                    // shadow layer true and message "Loading"; with no map at all only cancelable
                    // is set.
                    if (param == null) {
                        builder.setCancelable(true);
                    } else {
                        boolean cancelable = true;
                        if (param.hasKey("cancelable")) {
                            cancelable = param.getBoolean("cancelable");
                        }
                        boolean showShadowLayer = true;
                        if (param.hasKey("showShadowLayer")) {
                            showShadowLayer = param.getBoolean("showShadowLayer");
                        }
                        builder.setShowShadowLayer(showShadowLayer);
                        builder.setCancelable(cancelable);
                        // The message is set only when checkValidString returns non-null, so the
                        // builder's own default text is kept otherwise.
                        String message = CRNPluginManager.checkValidString(param, "text");
                        if (message != null) {
                            builder.setMessage(message);
                        }
                    }

                    mLoadingDialog = builder.create();
                    mLoadingDialog.show();
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(
                            GroupName.Public, "IBULoadingPlugin").addException(throwable).get());
                }
            }
        });
    }

    @CRNPluginMethod("dismissLoadingDialog")
    public void dismissDialog(final Activity activity, String pageName, ReadableMap params, Callback callback) {
        // Recorded before the dismiss is posted, matching how the start time is taken.
        recordEndTime(activity);
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // With a null or destroyed activity nothing is dismissed and the field keeps
                    // its dialog, which the next show call will dismiss if still showing.
                    if (activity != null && !activity.isDestroyed() && mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(
                            GroupName.Public, "IBULoadingPlugin").addException(throwable).get());
                }
            }
        });
    }

    private void recordStartTime(Activity activity) {
        try {
            if (activity != null && 0 == bbzPageStartLoadingTime) {
                bbzPageStartLoadingTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Fills the watch entry only on the first dismiss after a recorded start, and only if the
     * entry has no start time yet. E.g. start 1000 and end 1500 gives a 500 ms span with source
     * "business".
     */
    private void recordEndTime(Activity activity) {
        try {
            if (activity != null && 0 < bbzPageStartLoadingTime && 0 == bbzPageEndLoadingTime) {
                bbzPageEndLoadingTime = System.currentTimeMillis();
                // A zero span is not written, but the end time stays set, so later dismisses never
                // retry.
                if (bbzPageEndLoadingTime - bbzPageStartLoadingTime > 0) {
                    WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
                    if (watchEntry != null && watchEntry.bbzPageStartLoadingTime() <= 0) {
                        watchEntry.setBbzPageStartLoadingTime(bbzPageStartLoadingTime);
                        watchEntry.setBbzPageEndLoadingTime(bbzPageEndLoadingTime);
                        watchEntry.setBbzPageLoadingSource("business");
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
