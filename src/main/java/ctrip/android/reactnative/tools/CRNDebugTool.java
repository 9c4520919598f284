package ctrip.android.reactnative.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.react.devsupport.StackTraceHelper;
import com.facebook.react.devsupport.interfaces.StackFrame;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Debug aids of hybrid pages: the preferences of the debug tools and the red box that shows an
 * error with its stack on the current screen.
 */
public class CRNDebugTool {
    private static final String SP_NAME = "crn_debug_tool";

    public static SharedPreferences getCRNSP() {
        return FoundationContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void showRedBoxDialog(Throwable e) {
        showRedBoxDialog(e, null, false);
    }

    /**
     * With JS frames the stack shown is the JavaScript one (isJSError), else the Java stack of e.
     */
    public static void showRedBoxDialog(final Throwable e, final StackFrame[] frames, final boolean isJSError) {
        if (e == null) {
            return;
        }
        final String message = frames != null && frames.length > 0
                ? StackTraceHelper.formatStackTrace(e.getMessage(), frames)
                : Log.getStackTraceString(e);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = FoundationContextHolder.getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(isJSError ? "CRN JS Error" : "CRN Native Error")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
