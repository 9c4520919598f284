/*
 * Lazily created shared helper offering two instance services: showing a blocking blue loading
 * dialog, and naming the build flavour as debug, inhouse or release.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.content.Context;

import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingView;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightCommonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static FlightCommonUtil instance;

    public static FlightCommonUtil getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4658, new Class[0]);
        if (result.isSupported) {
            return (FlightCommonUtil) result.result;
        }
        // The lock is taken only while no instance exists. The second check inside it stops a
        // thread that waited on the lock from replacing the instance another thread just created.
        if (instance == null) {
            synchronized (FlightCommonUtil.class) {
                if (instance == null) {
                    instance = new FlightCommonUtil();
                }
            }
        }
        return instance;
    }

    public IBULoadingDialog showFullScreenLoadingView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4659, new Class[]{Context.class});
        if (result.isSupported) {
            return (IBULoadingDialog) result.result;
        }
        IBULoadingDialog.Builder builder = new IBULoadingDialog.Builder(context);
        builder.setStyle(IBULoadingView.IBULoadingViewStyle.IBULoadingViewStyle_Blue);
        IBULoadingDialog loadingDialog = builder.create();
        // The dialog is not cancellable, so the back key does not dismiss it. The caller must keep
        // the returned dialog and dismiss it itself.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public String getAppPackageType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4660, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Debug is checked first, so a debug build reports debug whatever its runtime build type.
        // Otherwise any runtime type ranked below RELEASE counts as inhouse.
        if (ContextHolder.isDebug()) {
            return "debug";
        } else if (ContextHolder.sBuildParams.runtimeBuildType.lessThan(RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE)) {
            return "inhouse";
        } else {
            return "release";
        }
    }
}
