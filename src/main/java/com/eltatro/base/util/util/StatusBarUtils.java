/*
 * Colours, clears or pads around the status bar of an activity's window. Heights come from the
 * platform's status_bar_height dimension, read by getStatusBarHeight with a 20dp fallback or
 * inline by createStatusView. These heights size plain coloured views that stand in as a status
 * bar background, either appended to the content frame or added to a caller's LinearLayout.
 * setColor, setStatusBarDismiss and setTranslucent change window flags behind API-level checks,
 * while setStatusBarTextColor uses AndroidX's WindowInsetsControllerCompat to choose dark or light
 * icons. As in StatusBarFontUtils, each method with its own body first offers the call to
 * PatchProxy and wraps the body in AppMethodBeat calls.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 状态栏相关的UI的工具类
 */
public class StatusBarUtils {

    /**
     * Each method with its own body hands this field to PatchProxy.proxy and returns the proxy's
     * result instead of running the body when that result is marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在内容区域添加一个与状态栏等高的颜色view
     */
    public static void addStatusViewWithColor(Activity activity, int color) {
        AppMethodBeat.i(70815);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(color)}, null, changeQuickRedirect, true, 9684, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70815);
            return;
        }
        // Precondition: the activity's content container exists, so the lookup and cast find a
        // ViewGroup.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setBackgroundColor(color);
        // addView appends the view as the last child, so it draws after the earlier children. Each
        // call adds a new view; none is reused or removed.
        contentView.addView(statusBarView, layoutParams);
        AppMethodBeat.o(70815);
    }

    /**
     * 创建状态栏view
     *
     * @param color 状态栏颜色值
     * @return View
     */
    public static View createStatusView(Activity activity, int color) {
        AppMethodBeat.i(70811);
        Object[] objects = {activity, new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect = StatusBarUtils.changeQuickRedirect;
        Class cls = Integer.TYPE;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, null, changeQuickRedirect, true, 9680, new Class[]{Activity.class, cls}, View.class);
        if (patchProxyResult.isSupported) {
            View view = (View) patchProxyResult.result;
            AppMethodBeat.o(70811);
            return view;
        }
        // 获得状态栏高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getDimensionPixelSize rounds, whereas getStatusBarHeight uses getDimensionPixelOffset,
        // which truncates, so the two heights can differ by one pixel.
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        //绘制一个和状态栏一样高的矩形
        View statusView = new View(activity);
        // LinearLayout.LayoutParams suit a LinearLayout parent, such as the container that
        // setStatusBarInFragment adds this view to.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        statusView.setLayoutParams(layoutParams);
        statusView.setBackgroundColor(color);
        AppMethodBeat.o(70811);
        return statusView;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        AppMethodBeat.i(70813);
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9682, new Class[]{Context.class}, Integer.TYPE);
        if (patchProxy.isSupported) {
            int intValue = ((Integer) patchProxy.result).intValue();
            AppMethodBeat.o(70813);
            return intValue;
        }
        int statusBarHeight;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, which selects the fallback branch.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        } else {
            // The fallback is 20dp, converted to pixels by DisplayUtils.dp2px.
            statusBarHeight = DisplayUtils.dp2px(context, 20.0F);
        }
        AppMethodBeat.o(70813);
        return statusBarHeight;
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setColor(Activity activity, int color) {
        AppMethodBeat.i(70810);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(color)}, null, changeQuickRedirect, true, 9679, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70810);
            return;
        }
        // Below Lollipop the window has no status bar colour, so the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only shows when the window draws the system bar backgrounds, so
            // the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        AppMethodBeat.o(70810);
    }

    /**
     * 移除状态栏的内容显示
     *
     * @param activity
     */
    public static void setStatusBarDismiss(Activity activity) {
        AppMethodBeat.i(70809);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9678, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70809);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flags are cleared because a window with translucent status does not
            // show the colour set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // This replaces all earlier system UI flags, including any light status bar flag, so
            // dark icons must be set again after this call. Fullscreen and stable layout let
            // content extend under the now transparent status bar.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        AppMethodBeat.o(70809);
    }

    /*
     * 在容器布局中添加一个状态栏高度的颜色view
     * */
    public static void setStatusBarInFragment(Activity activity, LinearLayout layoutContainer, int bgColorRes) {
        AppMethodBeat.i(70814);
        if (PatchProxy.proxy(new Object[]{activity, layoutContainer, new Integer(bgColorRes)}, null, changeQuickRedirect, true, 9683, new Class[]{Activity.class, LinearLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70814);
            return;
        }
        // From KitKat on, each call adds another status-height view to the container, passing the
        // value on as the view's colour. Below KitKat the container is hidden and nothing is
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutContainer.setVisibility(View.VISIBLE);
            layoutContainer.addView(createStatusView(activity, bgColorRes));
        } else {
            layoutContainer.setVisibility(View.GONE);
        }
        AppMethodBeat.o(70814);
    }

    /**
     * 设置全透明状态栏
     *
     * @param activity
     */
    public static void setTranslucent(Activity activity) {
        AppMethodBeat.i(70812);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9681, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70812);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets the content draw behind it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置布局
            ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            // fitsSystemWindows pads the root by the system window insets so its content is not
            // covered by the status bar, and clipToPadding keeps children drawing inside that
            // padding.
            mChildView.setFitsSystemWindows(true);
            mChildView.setClipToPadding(true);
        }
        AppMethodBeat.o(70812);
    }

    /***
     * 修改状态栏字体颜色
     *
     * @param dark 是否暗色系，设置true字体会变黑色，false字体会变成白色。
     */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        AppMethodBeat.i(70816);
        if (PatchProxy.proxy(new Object[]{activity, new Byte(dark ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9685, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70816);
            return;
        }
        // The controller comes from the decor view through AndroidX, so the same call covers all
        // API levels.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
        // When no controller is returned, the icon colour is left unchanged.
        if (windowInsetsController != null) {
            // 状态栏字体是否显示为深色
            windowInsetsController.setAppearanceLightStatusBars(dark);
        }
        AppMethodBeat.o(70816);
    }

    /** The status bar in the given colour; the same as setColor. */
    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }

    /** A light status bar shows dark text and icons. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarTextColor(activity, light);
    }
}
