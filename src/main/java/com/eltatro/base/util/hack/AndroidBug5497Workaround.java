/*
 * Keeps an activity's content view as tall as the visible window, so the soft keyboard does not
 * cover it. assistActivity builds an instance whose global layout listener, on the content view's
 * first child, measures the visible display frame on every layout pass. When that height changes,
 * the child's layout height becomes either the visible height (keyboard showing) or the root
 * height minus a navigation bar height measured once at construction. The static helpers find that
 * bar height: zero when a brand-specific global gesture setting is nonzero, otherwise the system
 * navigation_bar_height dimen if the real display height differs from the usable height.
 */
package com.eltatro.base.util.hack;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class AndroidBug5497Workaround
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The child's own params object, so changing its height takes effect on the next layout that
     * requestLayout triggers.
     */
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final View mChildOfContent;
    /**
     * Fixed at construction; later changes to the navigation mode do not update it.
     */
    private int navigationBarHeight = 0;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always sets a height.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity)
    {
        AppMethodBeat.i(69625);
        // The cast inside getNavigationBarHeightIfRoom needs the argument to be an Activity, which
        // holds here.
        this.navigationBarHeight = getNavigationBarHeightIfRoom(activity);
        // The first child of the content view must already exist, so setContentView has to have run
        // before this.
        FrameLayout localFrameLayout = (FrameLayout)activity.findViewById(android.R.id.content);
        this.mChildOfContent = localFrameLayout.getChildAt(0);
        // The listener keeps a reference to this instance, and nothing else holds it, so the
        // instance lives as long as the listener stays registered.
        this.mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onGlobalLayout()
            {
                AppMethodBeat.i(69623);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8521, new Class[0], Void.TYPE).isSupported)
                {
                    AppMethodBeat.o(69623);
                    return;
                }
                AndroidBug5497Workaround.this.possiblyResizeChildOfContent();
                AppMethodBeat.o(69623);
            }
        });
        // The child's params must be FrameLayout.LayoutParams for this cast to succeed.
        this.frameLayoutParams = ((FrameLayout.LayoutParams)this.mChildOfContent.getLayoutParams());
        AppMethodBeat.o(69625);
    }

    /**
     * Call on the UI thread after setContentView. Each call registers one more listener on the
     * same child.
     */
    public static void assistActivity(Activity activity)
    {
        AppMethodBeat.i(69624);
        if (PatchProxy.proxy(new Object[] { activity }, null, changeQuickRedirect, true, 8510, new Class[] { Activity.class }, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(69624);
            return;
        }
        // The instance is not stored; the listener registered in the constructor keeps it alive.
        new AndroidBug5497Workaround(activity);
        AppMethodBeat.o(69624);
    }

    private int computeUsableHeight()
    {
        AppMethodBeat.i(69627);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8512, new Class[0], Integer.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            int patched = ((Integer)localPatchProxyResult.result).intValue();
            AppMethodBeat.o(69627);
            return patched;
        }
        Rect localRect = new Rect();
        // The visible frame leaves out the status bar and any area the soft keyboard covers.
        this.mChildOfContent.getWindowVisibleDisplayFrame(localRect);
        int bottom = localRect.bottom;
        int top = localRect.top;
        AppMethodBeat.o(69627);
        // For example, top 80 and bottom 1200 give a usable height of 1120 pixels.
        return bottom - top;
    }

    public static int getCurrentNavigationBarHeight(Activity activity)
    {
        AppMethodBeat.i(69631);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { activity }, null, changeQuickRedirect, true, 8516, new Class[] { Activity.class }, Integer.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            int patched = ((Integer)localPatchProxyResult.result).intValue();
            AppMethodBeat.o(69631);
            return patched;
        }
        // The system dimen is used only when a bar is detected; otherwise the result is 0.
        if (isNavigationBarOnScreen(activity))
        {
            int height = getNavigationBarHeight(activity);
            AppMethodBeat.o(69631);
            return height;
        }
        AppMethodBeat.o(69631);
        return 0;
    }

    /** Returns the name of the global setting that signals gesture navigation on this device's brand. */
    public static String getDeviceInfo()
    {
        AppMethodBeat.i(69630);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8515, new Class[0], String.class);
        if (localPatchProxyResult.isSupported)
        {
            String patched = (String)localPatchProxyResult.result;
            AppMethodBeat.o(69630);
            return patched;
        }
        // An empty brand and any brand not listed below all fall back to the same key that HUAWEI
        // uses.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand))
        {
            AppMethodBeat.o(69630);
            return "navigationbar_is_min";
        }
        // equalsIgnoreCase matches both "Huawei" and "HUAWEI".
        if (brand.equalsIgnoreCase("HUAWEI"))
        {
            AppMethodBeat.o(69630);
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase("XIAOMI"))
        {
            AppMethodBeat.o(69630);
            return "force_fsg_nav_bar";
        }
        if (brand.equalsIgnoreCase("VIVO"))
        {
            AppMethodBeat.o(69630);
            return "navigation_gesture_on";
        }
        if (brand.equalsIgnoreCase("OPPO"))
        {
            AppMethodBeat.o(69630);
            return "navigation_gesture_on";
        }
        AppMethodBeat.o(69630);
        return "navigationbar_is_min";
    }

    public static int getNavigationBarHeight(Context context)
    {
        AppMethodBeat.i(69634);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 8519, new Class[] { Context.class }, Integer.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            int patched = ((Integer)localPatchProxyResult.result).intValue();
            AppMethodBeat.o(69634);
            return patched;
        }
        // Looks up the framework's own dimen by name. An identifier of 0 means it was not found,
        // and the method then returns 0.
        int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0)
        {
            int height = context.getResources().getDimensionPixelSize(identifier);
            AppMethodBeat.o(69634);
            return height;
        }
        AppMethodBeat.o(69634);
        return 0;
    }

    public static int getNavigationBarHeightIfRoom(Context context)
    {
        AppMethodBeat.i(69628);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 8513, new Class[] { Context.class }, Integer.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            int patched = ((Integer)localPatchProxyResult.result).intValue();
            AppMethodBeat.o(69628);
            return patched;
        }
        // With gesture navigation on there is no bar to reserve, so the resize later uses the full
        // root height.
        if (navigationGestureEnabled(context))
        {
            AppMethodBeat.o(69628);
            return 0;
        }
        // The context must be an Activity, or this cast throws ClassCastException.
        int height = getCurrentNavigationBarHeight((Activity)context);
        AppMethodBeat.o(69628);
        return height;
    }

    public static Point getScreenSize(Context context)
    {
        AppMethodBeat.i(69633);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 8518, new Class[] { Context.class }, Point.class);
        if (localPatchProxyResult.isSupported)
        {
            Point patched = (Point)localPatchProxyResult.result;
            AppMethodBeat.o(69633);
            return patched;
        }
        Point localPoint = new Point();
        ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getSize(localPoint);
        AppMethodBeat.o(69633);
        return localPoint;
    }

    public static boolean isNavigationBarOnScreen(Context context)
    {
        AppMethodBeat.i(69632);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 8517, new Class[] { Context.class }, Boolean.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            boolean patched = ((Boolean)localPatchProxyResult.result).booleanValue();
            AppMethodBeat.o(69632);
            return patched;
        }
        Display localDisplay = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        new DisplayMetrics();
        Point localPoint = new Point();
        // getRealSize includes the navigation bar area and exists only from API 17. For example, a
        // real height of 2340 against a usable 2214 makes the method return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            localDisplay.getRealSize(localPoint);
        }
        // The real display height differs from the usable one when a navigation bar takes space
        if (localPoint.y != getScreenSize(context).y)
        {
            AppMethodBeat.o(69632);
            return true;
        }
        AppMethodBeat.o(69632);
        return false;
    }

    public static boolean navigationGestureEnabled(Context context)
    {
        AppMethodBeat.i(69629);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { context }, null, changeQuickRedirect, true, 8514, new Class[] { Context.class }, Boolean.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            boolean patched = ((Boolean)localPatchProxyResult.result).booleanValue();
            AppMethodBeat.o(69629);
            return patched;
        }
        // The setting defaults to 0 when absent, and any nonzero value counts as gestures enabled.
        int setting = Settings.Global.getInt(context.getContentResolver(), getDeviceInfo(), 0);
        boolean bool = true;
        if (setting == 0) {
            bool = false;
        }
        AppMethodBeat.o(69629);
        return bool;
    }

    private void possiblyResizeChildOfContent()
    {
        AppMethodBeat.i(69626);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8511, new Class[0], Void.TYPE).isSupported)
        {
            AppMethodBeat.o(69626);
            return;
        }
        int usableHeight = computeUsableHeight();
        // Skipping unchanged heights keeps requestLayout, which triggers another global layout
        // pass, from looping.
        if (usableHeight != this.usableHeightPrevious)
        {
            int rootHeight = this.mChildOfContent.getRootView().getHeight();
            int heightDifference = rootHeight - usableHeight;
            // A large difference means the soft keyboard is showing
            if (heightDifference > rootHeight / 4)
            {
                // Sets the height to the usable height. For example, root 2000 and usable 1200
                // give a difference of 800, which is above 500, so the height becomes 1200.
                this.frameLayoutParams.height = (rootHeight - heightDifference);
            }
            else
            {
                // With root 2000, usable 1900 (difference 100, not above 500) and a navigation bar
                // of 120, the height becomes 1880.
                this.frameLayoutParams.height = (rootHeight - this.navigationBarHeight);
            }
            this.mChildOfContent.requestLayout();
            // Recorded only after applying a change, so the next pass acts only when the visible
            // height moves again.
            this.usableHeightPrevious = usableHeight;
        }
        AppMethodBeat.o(69626);
    }
}
