/*
 * Switches the host activity's window into or out of a fullscreen video mode when the web chrome
 * client reports a toggle. Entering fullscreen sets the fullscreen and keep-screen-on window
 * flags, dims the system bars with low profile, and lets the user's rotation setting pick the
 * orientation. Leaving clears those two flags, makes the system UI visible again and locks the
 * screen to portrait.
 */
package ctrip.android.view.h5v2.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.view.VideoEnabledWebChromeClient;

public class ImplToggledFullscreenCallback implements VideoEnabledWebChromeClient.ToggledFullscreenCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly and dereferenced on every toggle, so it must not be null.
     */
    private Activity activity;

    public ImplToggledFullscreenCallback(Activity activity) {
        this.activity = activity;
    }
    @SuppressLint("InlinedApi")
    @Override
    public void toggledFullscreen(boolean fullscreen) {
        AppMethodBeat.i(93132);
        if (PatchProxy.proxy(new Object[]{new Byte(fullscreen ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 28119, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93132);
            return;
        }
        if (fullscreen) {
            // The flags are ORed into the window's current params and written back through
            // setAttributes so that the window applies the change.
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
            // USER orientation lets a landscape video rotate according to the user's rotation
            // preference.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // AND with the complement clears only these two bits and leaves the other window flags
            // as they were.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            // Leaving fullscreen always forces portrait rather than restoring an earlier
            // orientation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppMethodBeat.o(93132);
    }
}
