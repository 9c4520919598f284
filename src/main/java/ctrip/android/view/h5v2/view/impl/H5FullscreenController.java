/*
 * Switches the hosting activity's window into and out of full screen when the video-enabled chrome
 * client reports a full-screen change.
 */
package ctrip.android.view.h5v2.view.impl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.view.h5v2.view.VideoEnabledWebChromeClient;

public class H5FullscreenController implements VideoEnabledWebChromeClient.FullscreenListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly and must not be null, because every toggle dereferences it.
     */
    private Activity activity;

    public H5FullscreenController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(fullscreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 52740, new Class[]{Boolean.TYPE});
        if (proxyResult.isSupported) {
            return;
        }
        // Entering full screen sets the fullscreen and keep-screen-on flags, dims the system bars
        // with low profile, and lets the user's rotation setting choose the orientation.
        if (fullscreen) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // The inverted mask clears exactly the two flags set on entry and leaves all other
            // window flags untouched. Visible system UI and portrait orientation are then
            // restored.
            attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
