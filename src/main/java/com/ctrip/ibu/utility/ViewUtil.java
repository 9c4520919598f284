/*
 * Static helpers for view visibility, sizes, hiding the keyboard and running a callback after the
 * current frame. The visibility and removal helpers ignore a null view. The two runOnDrawEnd
 * overloads differ only in where the activity comes from: one uses ActivityStack's top activity
 * and the other takes an explicit one. Both post to the decor view and then post again to the main
 * looper, so the listener fires after the pending layout and draw work. Each patched method first
 * defers to PatchProxy.
 */
package com.ctrip.ibu.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ViewUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A private constructor, so only the static members are used.
     */
    private ViewUtil() {
    }

    public static void setViewHidden(View target, boolean hide) {
        if (PatchProxy.proxy(new Object[]{target, Byte.valueOf(hide ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18353, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (target == null) {
            return;
        }
        // GONE drops the view from layout, unlike setViewInvisible, whose INVISIBLE keeps the
        // view's space.
        target.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public static void setViewInvisible(View target, boolean invisible) {
        if (PatchProxy.proxy(new Object[]{target, Byte.valueOf(invisible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18354, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        if (target == null) {
            return;
        }
        target.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static float getDimension(Context context, int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId)}, null, changeQuickRedirect, true, 18355, new Class[]{Context.class, Integer.TYPE});
        if (!result.isSupported) {
            // Returns the dimension already scaled to pixels as a float; e.g. 16dp on a density-3
            // screen gives 48.0.
            return context.getResources().getDimension(resId);
        }
        return ((Float) result.result).floatValue();
    }

    public static Point getScreenSize(Context ctx) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 18356, new Class[]{Context.class});
        if (!result.isSupported) {
            Point screenSize = new Point();
            ((WindowManager) ctx.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
            return screenSize;
        }
        return (Point) result.result;
    }

    @Deprecated
    public static int getStatusBarHeight(Context ctx) {
        Resources resources = ctx.getResources();
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it was not
        // found, and the height falls back to 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        CTLog.d(ViewUtil.class.getSimpleName(), "getStatusBarHeight: " + height);
        return height;
    }

    @Deprecated
    public static float getRawSize(Context context, int unit, float value) {
        final Resources res = context.getResources();
        // Converts the value from the given TypedValue unit to pixels with the context's display
        // metrics; e.g. 8 in COMPLEX_UNIT_DIP at density 2 gives 16.
        return TypedValue.applyDimension(unit, value, res.getDisplayMetrics());
    }

    public static void runOnDrawEnd(final OnDrawEndListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 18359, new Class[]{OnDrawEndListener.class}).isSupported) {
            return;
        }
        // The activity on top of ActivityStack at call time is used. With no activity or no
        // listener, nothing is posted.
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || listener == null) {
            return;
        }
        // Posting to the decor view queues the runnable behind the view's pending traversal. The
        // inner post to a main-looper Handler defers once more, so onDrawEnd runs on the main
        // thread after that frame has been handled.
        activity.getWindow().getDecorView().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18361, new Class[0]).isSupported) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18362, new Class[0]).isSupported) {
                                listener.onDrawEnd();
                            }
                        }
                    });
                }
            }
        });
    }

    public static void removeViewFromParent(View target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 18358, new Class[]{View.class}).isSupported) {
            return;
        }
        if (target == null) {
            return;
        }
        // Only a ViewGroup parent can remove its child, so other parent types and detached views
        // are left alone.
        if (target.getParent() != null && target.getParent() instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) target.getParent();
            vg.removeView(target);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18357, new Class[]{Activity.class}).isSupported) {
            return;
        } else if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void runOnDrawEnd(final Activity activity, final OnDrawEndListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, listener}, null, changeQuickRedirect, true, 18360, new Class[]{Activity.class, OnDrawEndListener.class}).isSupported) {
            return;
        }
        if (activity == null || listener == null) {
            return;
        }
        // The same two-step post as the other overload, but on the given activity's decor view, so
        // callers can target an activity that is not on top.
        activity.getWindow().getDecorView().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18363, new Class[0]).isSupported) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18364, new Class[0]).isSupported) {
                                listener.onDrawEnd();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Callback that runOnDrawEnd runs on the main thread after the posted frame.
     */
    public interface OnDrawEndListener {
        void onDrawEnd();
    }

    @Deprecated
    public static int dp2px(Context context, float dp) {
        // The int cast truncates rather than rounds; e.g. 10.3dp at density 1.5 is 15.45 px, which
        // becomes 15.
        return (int) getRawSize(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    @Deprecated
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; e.g. 45 px
        // at density 2 gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5f);
    }
}
