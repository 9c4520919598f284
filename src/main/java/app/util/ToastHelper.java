/*
 * Shows a toast through IBUToastUtil on the current activity. If that activity is missing,
 * finishing or destroyed, the application context is used instead.
 */
package app.util;

import android.app.Activity;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;

import ctrip.foundation.FoundationContextHolder;

public class ToastHelper {
    public static void showToast(String msg){
        Activity activity = FoundationContextHolder.getCurrentActivity();
        IBUToastUtil.show(activity==null||activity.isFinishing()||activity.isDestroyed()?FoundationContextHolder.getContext():activity, msg);

    }
}
