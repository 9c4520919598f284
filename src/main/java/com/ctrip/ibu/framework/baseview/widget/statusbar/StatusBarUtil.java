/*
 * Colors the status bar, or makes it transparent or translucent, for an Activity by changing
 * window flags and system UI visibility. For the translucent variants it places a
 * status-bar-height black overlay view, found again by a fixed id, inside the content frame.
 * setTranslucent chains setTransparent (window flags, then root views set to fit system windows)
 * with addTranslucentView. setTranslucentForImageView instead lets content draw under the bar and
 * pushes one chosen view down by the bar height, only once per view. Each method first asks
 * PatchProxy and returns early, with its result where there is one, when the call is reported as
 * supported.
 */
package com.ctrip.ibu.framework.baseview.widget.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

@Deprecated
public class StatusBarUtil {
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112; // 默认透明度
    /**
     * Ids let later calls find the views they created earlier instead of adding duplicates.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;
    private static final int FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view;
    /**
     * Tag key marking a view whose top margin has already been increased.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;
    public static ChangeQuickRedirect changeQuickRedirect;

    private static void addTranslucentView(Activity activity, @IntRange(from = 0, to = 255) int alpha) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(alpha)}, null, changeQuickRedirect, true, 9199, new Class[]{Activity.class, Integer.TYPE}).isSupported) {
            return;
        }
        // android.R.id.content is the frame holding the activity's layout, so the overlay is added
        // above that layout as its last child.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View fakeTranslucentView = contentView.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        // An existing overlay is reused and only recolored, so repeated calls never stack
        // overlays.
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            fakeTranslucentView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentStatusBarView(activity, alpha));
        }
    }

    /**
     * Darkens the color by alpha/255 and returns it fully opaque, dropping the input's own alpha
     * bits. With alpha 0 the color is returned unchanged, alpha included.
     */
    private static int calculateStatusColor(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Example: pure red with alpha 112 gives a = 1 - 112/255 ≈ 0.5608, so red = (int)(255 ×
        // 0.5608 + 0.5) = 143 and the result is 0xFF8F0000.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    private static View createStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(color), new Integer(alpha)}, null, changeQuickRedirect, true, 9200, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View statusbarView = new View(activity);
        // The overlay is exactly one status bar tall and full width, so it covers only the bar
        // area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusbarView.setLayoutParams(params);
        statusbarView.setBackgroundColor(calculateStatusColor(color, alpha));
        statusbarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return statusbarView;
    }

    private static View createTranslucentStatusBarView(Activity activity, int alpha) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(alpha)}, null, changeQuickRedirect, true, 9204, new Class[]{Activity.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View statusbarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusbarView.setLayoutParams(params);
        statusbarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        statusbarView.setId(FAKE_TRANSLUCENT_VIEW_ID);
        return statusbarView;
    }

    private static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9205, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Reads the platform's own status_bar_height dimension, in pixels for this device.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    public static void setColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int statusBarAlpha) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(color), new Integer(statusBarAlpha)}, null, changeQuickRedirect, true, 9193, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent-status flag is off, hence both flag changes first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 设置 DrawerLayout
     *
     * @param drawView     抽屉菜单对应的 View
     */
    private static void setDrawerLayoutProperty(DrawerLayout drawerLayout, ViewGroup drawView) {
        if (PatchProxy.proxy(new Object[]{drawerLayout, drawView}, null, changeQuickRedirect, true, 9197, new Class[]{DrawerLayout.class, ViewGroup.class}).isSupported) {
            return;
        }
        // Expects the drawer's second child to be a ViewGroup, since the cast fails otherwise.
        ViewGroup drawContentView = (ViewGroup) drawerLayout.getChildAt(1);
        drawerLayout.setFitsSystemWindows(false);
        drawView.setFitsSystemWindows(false);
        drawView.setClipToPadding(true);
        drawContentView.setFitsSystemWindows(false);
    }

    private static void setRootView(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9201, new Class[]{Activity.class}).isSupported) {
            return;
        }
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only direct ViewGroup children of the content frame are changed, so the layout is padded
        // below the status bar rather than drawn under it. The overlay, a plain View added later,
        // is not touched.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * 使状态栏透明
     */
    public static void setTransparent(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9196, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Window flags are set before the root views are marked to fit system windows.
        transparentStatusBar(activity);
        setRootView(activity);
    }

    public static void setTranslucent(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9194, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Uses the default alpha of 112 out of 255.
        setTranslucent(activity, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 使状态栏半透明
     *
     * @param activity    需要设置的activity
     * @param statusBarAlpha 状态栏透明度
     */
    public static void setTranslucentForImageView(Activity activity, @IntRange(from = 0, to = 255) int statusBarAlpha, View needOffsetView) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(statusBarAlpha), needOffsetView}, null, changeQuickRedirect, true, 9198, new Class[]{Activity.class, Integer.TYPE, View.class}).isSupported) {
            return;
        }
        // LAYOUT_FULLSCREEN lets content extend under the bar, so needOffsetView is moved down by
        // hand below.
        setTransparentForWindow(activity);
        addTranslucentView(activity, statusBarAlpha);
        if (needOffsetView != null) {
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            // The tag guard makes the offset idempotent: a second call returns here, keeping the
            // margin from growing by another bar height.
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            // The view's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * 设置状态栏透明
     */
    private static void setTransparentForWindow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9202, new Class[]{Activity.class}).isSupported) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE keeps the reported insets steady while LAYOUT_FULLSCREEN places content
        // beneath the status bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 使状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void transparentStatusBar(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9203, new Class[]{Activity.class}).isSupported) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This also makes the navigation bar translucent, which changes more than the status bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 使状态栏半透明
     */
    public static void setTranslucent(Activity activity, @IntRange(from = 0, to = 255) int statusBarAlpha) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(statusBarAlpha)}, null, changeQuickRedirect, true, 9195, new Class[]{Activity.class, Integer.TYPE}).isSupported) {
            return;
        }
        // The root views are already fitted below the bar when the overlay is added, so the
        // overlay only tints the status-bar area.
        setTransparent(activity);
        addTranslucentView(activity, statusBarAlpha);
    }
}
