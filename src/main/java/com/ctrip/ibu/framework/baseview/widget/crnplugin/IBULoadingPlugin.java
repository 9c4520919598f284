/*
 * Exposes a CRN plugin named "IBULoading" that lets script code show and hide one native loading
 * dialog, and records how long the first loading period of the page lasted. showLoadingDialog
 * records the start time on the calling thread, then posts the dialog work to the main executor.
 * dismissLoadingDialog records the end time the same way, then posts the dismissal. The two posted
 * runnables share mLoadingDialog. The timing fields are written at most once each for a plugin
 * instance, so only the first show and the first dismiss after it are measured.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

public class IBULoadingPlugin implements CRNPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog currently on screen. It is replaced on each show and set to null when dismissed,
     * and it is only read or written inside runnables posted to the main executor.
     */
    private IBULoadingDialog mLoadingDialog;
    /**
     * Zero means no start has been recorded yet. Once it is set, recordStartTime never overwrites
     * it.
     */
    private long bbzPageStartLoadingTime = 0;
    /**
     * Zero means no end has been recorded yet. Once it is set, later dismiss calls record nothing.
     */
    private long bbzPageEndLoadingTime = 0;

    /**
     * Records the end only after a start exists and before any end exists. It copies the pair into
     * the activity's WatchEntry only when that entry has no start time of its own, so an earlier
     * source is kept. Example: start 1000 and now 1800 give a difference of 800, and the entry
     * gets 1000, 1800 and source "business". If the difference is not positive, the end field is
     * still set, so the pair is never reported.
     */
    private void recordEndTime(final Activity activity) {
        // When the patch proxy reports the call as supported, the original body is skipped. Every
        // method in these files begins with the same guard.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 8051, new Class[]{Activity.class}).isSupported) {
            return;
        }
        try {
            if (activity != null && bbzPageStartLoadingTime > 0 && bbzPageEndLoadingTime == 0) {
                bbzPageEndLoadingTime = System.currentTimeMillis();
                if (bbzPageEndLoadingTime - bbzPageStartLoadingTime > 0) {
                    WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
                    if (watchEntry != null && watchEntry.bbzPageStartLoadingTime() <= 0) {
                        watchEntry.setBbzPageStartLoadingTime(bbzPageStartLoadingTime);
                        watchEntry.setBbzPageEndLoadingTime(bbzPageEndLoadingTime);
                        watchEntry.setBbzPageLoadingSource("business");
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void recordStartTime(final Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 8050, new Class[]{Activity.class}).isSupported) {
            return;
        }
        try {
            // Only the first call with a non-null activity fixes the start. Later shows keep the
            // first timestamp.
            if (activity != null && bbzPageStartLoadingTime == 0) {
                bbzPageStartLoadingTime = System.currentTimeMillis();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public String getPluginName() {
        return "IBULoading";
    }

    @CRNPluginMethod("showLoadingDialog")
    public void showLoadingDialog(final Activity activity, String s, final ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8052, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // The start is taken before posting, so it marks when the bridge call arrived rather than
        // when the dialog appeared.
        recordStartTime(activity);
        // Dialog creation and display touch views, so they run on the main executor rather than
        // the bridge caller's thread.
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8054, new Class[0]).isSupported) {
                    return;
                }
                try {
                    // Closes any dialog from an earlier show, so at most one stays on screen.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }

                    // A finishing or destroyed activity gets no new dialog. Any old dialog has
                    // already been dismissed above.
                    if (activity != null && (activity.isDestroyed() || activity.isFinishing())) {
                        return;
                    }

                    boolean cancelable;

                    IBULoadingDialog.Builder builder = new IBULoadingDialog.Builder(activity);
                    // Without options the dialog is cancelable and the shadow layer keeps the
                    // builder's default. With options, both "cancelable" and "showShadowLayer"
                    // default to true when their keys are absent.
                    if (readableMap == null) {
                        cancelable = true;
                        builder.setCancelable(cancelable);
                    } else {
                        cancelable = readableMap.hasKey("cancelable") ?
                                readableMap.getBoolean("cancelable") : true;
                        boolean showShadowLayer = readableMap.hasKey("showShadowLayer") ?
                                readableMap.getBoolean("showShadowLayer") : true;
                        builder.setShowShadowLayer(showShadowLayer);

                        builder.setCancelable(cancelable);

                        // A message is set only when the lookup returns a non-null string.
                        // Otherwise the builder keeps its default message.
                        String text = CRNPluginManager.checkValidString(readableMap, "text");
                        if (text != null) {
                            builder.setMessage(text);
                        }
                    }
                    mLoadingDialog = builder.create();
                    mLoadingDialog.show();
                } catch (Throwable e) {
                    // Errors raised on the main thread are reported to the exception helper
                    // instead of being thrown.
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBULoadingPlugin")
                            .addException(e)
                            .get());
                }
            }
        });

    }

    @CRNPluginMethod("dismissLoadingDialog")
    public void dismissDialog(final Activity activity, String s, ReadableMap readableMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, s, readableMap, callback}, this, changeQuickRedirect, false, 8053, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // The end is recorded even when no dialog is showing, because the timing does not depend
        // on the dialog state.
        recordEndTime(activity);
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8055, new Class[0]).isSupported) {
                    return;
                }
                try {
                    // If the activity is already destroyed, the dialog reference is left as it is.
                    // A dialog that exists but is not showing is also kept, so its reference is
                    // not cleared.
                    if (activity != null && !activity.isDestroyed()) {
                        if (mLoadingDialog != null) {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                                mLoadingDialog = null;
                            }
                        }
                    }
                } catch (Throwable e) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBULoadingPlugin")
                            .addException(e)
                            .get());
                }
            }
        });
    }
}
