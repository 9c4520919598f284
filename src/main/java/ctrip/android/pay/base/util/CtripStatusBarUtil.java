/*
 * Makes an activity's status bar transparent and lets its layout sit under it. setTransparent is
 * the entry point: on API 19 and up it changes the window flags first, then marks each ViewGroup
 * child of the content view to fit system windows so it is padded clear of the bar. Every method
 * first lets PatchProxy take over the call, and every return path closes its AppMethodBeat.i with
 * a matching o.
 */
package ctrip.android.pay.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CtripStatusBarUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static void setRootView(Activity activity) {
        AppMethodBeat.i(87757);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23063, new Class[] {Activity.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87757);
            return;
        }
        // The content frame's direct children are the activity's own layout roots; only ViewGroups
        // are adjusted and plain Views are skipped.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = rootView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
        AppMethodBeat.o(87757);
    }

    public static void setTransparent(Activity activity) {
        AppMethodBeat.i(87756);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23062, new Class[] {Activity.class},
                Void.TYPE).isSupported){
            AppMethodBeat.o(87756);
            return;
        }
        // Translucent status bars start with KITKAT (API 19), so older devices are left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            AppMethodBeat.o(87756);
            return;
        }
        transparentStatusBar(activity);
        setRootView(activity);
        AppMethodBeat.o(87756);
    }

    @TargetApi(19)
    private static void transparentStatusBar(Activity activity) {
        AppMethodBeat.i(87755);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23061, new Class[] {Activity.class},
                Void.TYPE).isSupported){
            AppMethodBeat.o(87755);
            return;
        }
        if (activity == null || activity.getWindow() == null) {
            AppMethodBeat.o(87755);
            return;
        }
        // On LOLLIPOP and up, setStatusBarColor only takes effect when the window draws system bar
        // backgrounds and the translucent flag is cleared, so both flags are set before the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // KITKAT has no status bar color API, so the translucent flag is the only way to let
            // content show through.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        AppMethodBeat.o(87755);
    }
}
