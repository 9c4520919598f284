/*
 * Static helpers that read display size and density from the window manager, convert between dp,
 * sp and pixels, measure the system bars, capture the window as a bitmap, and change window
 * brightness and keep-screen-on flags. Each public method first asks Robust's PatchProxy whether a
 * hot patch supplies the result, and returns that result if so. Otherwise it runs its own body.
 * Tencent Matrix's AppMethodBeat.i and AppMethodBeat.o calls bracket each method for tracing. The
 * unit conversions all go through getDensity or getScaledDensity, which read getDisplayMetrics.
 * The two snapshot methods crop to the size that getScreenWidth and getScreenHeight report.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 获取屏幕相关数据(宽、高等)
 */
public class ScreenUtils {
    /**
     * Robust hook passed to every PatchProxy.proxy call in this class; the returned isSupported
     * flag decides whether a patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Blocks instantiation; the trace is closed with AppMethodBeat.o before the throw so the i/o
     * pair stays balanced.
     */
    private ScreenUtils() {
        AppMethodBeat.i(70744);
        UnsupportedOperationException e = new UnsupportedOperationException("cannot be instantiated");
        AppMethodBeat.o(70744);
        throw e;
    }


    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(70745);
        // The proxy gets the arguments, their types and the return type; when isSupported is
        // false, the normal body below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9615, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70745);
            return intValue;
        } else if (context == null) {
            AppMethodBeat.o(70745);
            return 0;
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getMetrics reports the area the app can use, so on devices with an on-screen
            // navigation bar it can be smaller than the panel; getRealScreenHeight uses
            // getRealMetrics to include that area.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int i = displayMetrics.widthPixels;
            AppMethodBeat.o(70745);
            return i;
        }
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(70746);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9616, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70746);
            return intValue;
        } else if (context == null) {
            AppMethodBeat.o(70746);
            return 0;
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int i = displayMetrics.heightPixels;
            AppMethodBeat.o(70746);
            return i;
        }
    }

    /**
     * 获取屏幕的真实高度（包含系统装饰区域）
     */
    public static int getRealScreenHeight(Context context) {
        AppMethodBeat.i(70747);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9617, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70747);
            return intValue;
        } else if (context == null) {
            AppMethodBeat.o(70747);
            return 0;
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics counts the whole display, system decoration included, so this can
            // exceed getScreenHeight by the height of the bars.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            int i = displayMetrics.heightPixels;
            AppMethodBeat.o(70747);
            return i;
        }
    }

    public static int getNavigationBarHeight(Activity activity) {
        AppMethodBeat.i(70748);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9618, new Class[]{Activity.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70748);
            return intValue;
        } else if (!checkNavigationBar(activity)) {
            AppMethodBeat.o(70748);
            return 0;
        } else {
            Resources resources = activity.getResources();
            // getIdentifier returns 0 when the platform has no such dimen;
            // getDimensionPixelSize(0) then throws NotFoundException, which the catch turns into a
            // result of 0.
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int i = 0;
            try {
                i = resources.getDimensionPixelSize(identifier);
            } catch (Resources.NotFoundException e) {
                System.out.println(e);
            }
            AppMethodBeat.o(70748);
            return i;
        }
    }

    public static boolean checkNavigationBar(Activity activity) {
        AppMethodBeat.i(70749);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9619, new Class[]{Activity.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(70749);
            return booleanValue;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AppMethodBeat.o(70749);
            return false;
        } else {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            Point point2 = new Point();
            defaultDisplay.getSize(point);
            defaultDisplay.getRealSize(point2);
            // Only the heights are compared, for example a real height of 2340 against a usable
            // height of 2208 gives true. A bar placed at the side in landscape changes the width
            // instead, so it gives false.
            boolean z = point2.y != point.y;
            AppMethodBeat.o(70749);
            return z;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, int dp) {
        AppMethodBeat.i(70753);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect, true, 9623, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70753);
            return intValue;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input, for
        // example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. Because the cast
        // truncates toward zero, -10 dp gives -27 instead.
        int density = (int) ((((float) dp) * getDensity(context)) + 0.5f);
        AppMethodBeat.o(70753);
        return density;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, int px) {
        AppMethodBeat.i(70754);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(px)}, null, changeQuickRedirect, true, 9624, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70754);
            return intValue;
        }
        // The same half-up rounding applies in the other direction, for example 100 px at density
        // 2.75 gives 36.36 + 0.5, which truncates to 36 dp.
        int density = (int) ((((float) px) / getDensity(context)) + 0.5f);
        AppMethodBeat.o(70754);
        return density;
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, int sp) {
        AppMethodBeat.i(70755);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(sp)}, null, changeQuickRedirect, true, 9625, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70755);
            return intValue;
        }
        // scaledDensity includes the user's font-size setting, so the same sp value can map to
        // different pixels than dp, for example 14 sp at 3.3 gives 46.7, which truncates to 46 px.
        int scaledDensity = (int) ((((float) sp) * getScaledDensity(context)) + 0.5f);
        AppMethodBeat.o(70755);
        return scaledDensity;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, int px) {
        AppMethodBeat.i(70756);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(px)}, null, changeQuickRedirect, true, 9626, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70756);
            return intValue;
        }
        int scaledDensity = (int) ((((float) px) / getScaledDensity(context)) + 0.5f);
        AppMethodBeat.o(70756);
        return scaledDensity;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity(Context context) {
        AppMethodBeat.i(70751);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9621, new Class[]{Context.class}, Float.TYPE);
        if (result.isSupported) {
            float floatValue = ((Float) result.result).floatValue();
            AppMethodBeat.o(70751);
            return floatValue;
        }
        // The density comes from a fresh getDisplayMetrics call, which has no null check, so a
        // null context fails here rather than returning 0 as the screen-size methods do.
        float f = getDisplayMetrics(context).density;
        AppMethodBeat.o(70751);
        return f;
    }

    /**
     * 获取字体缩放密度
     */
    public static float getScaledDensity(Context context) {
        AppMethodBeat.i(70752);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9622, new Class[]{Context.class}, Float.TYPE);
        if (result.isSupported) {
            float floatValue = ((Float) result.result).floatValue();
            AppMethodBeat.o(70752);
            return floatValue;
        }
        float f = getDisplayMetrics(context).scaledDensity;
        AppMethodBeat.o(70752);
        return f;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        AppMethodBeat.i(70750);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9620, new Class[]{Context.class}, DisplayMetrics.class);
        if (result.isSupported) {
            DisplayMetrics displayMetrics = (DisplayMetrics) result.result;
            AppMethodBeat.o(70750);
            return displayMetrics;
        }
        // The string "window" is the value of Context.WINDOW_SERVICE. A new DisplayMetrics is
        // filled on each call, so callers can modify the returned object freely.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics2);
        AppMethodBeat.o(70750);
        return displayMetrics2;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusHeight(Context context) {
        AppMethodBeat.i(70757);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9627, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70757);
            return intValue;
        }
        // -1 marks failure, which lets callers tell an unreadable height apart from a real height
        // of 0.
        int i = -1;
        try {
            // The internal dimen class is loaded by reflection and its status_bar_height field is
            // read as a resource id, then resolved to pixels. Any exception on that path is caught
            // and leaves -1.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            i = context.getResources().getDimensionPixelSize(Integer.parseInt(cls.getField("status_bar_height").get(cls.newInstance()).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(70757);
        return i;
    }

    /**
     * 获取屏幕的快照（带状态栏）
     */
    public static Bitmap snapShotWithStatusBar(Activity activity) {
        AppMethodBeat.i(70758);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9628, new Class[]{Activity.class}, Bitmap.class);
        if (result.isSupported) {
            Bitmap bitmap = (Bitmap) result.result;
            AppMethodBeat.o(70758);
            return bitmap;
        }
        View decorView = activity.getWindow().getDecorView();
        // The decor view's drawing cache is built first so that getDrawingCache returns a bitmap
        // of the whole window to crop from.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        // The crop starts at the top-left and uses the getMetrics size; if that size is larger
        // than the cached bitmap, createBitmap throws IllegalArgumentException.
        Bitmap createBitmap = Bitmap.createBitmap(decorView.getDrawingCache(), 0, 0, getScreenWidth(activity), getScreenHeight(activity));
        // The cache is destroyed only after the crop is made, because the crop reads from the
        // cached bitmap.
        decorView.destroyDrawingCache();
        AppMethodBeat.o(70758);
        return createBitmap;
    }

    /**
     * 获取屏幕的快照（去掉状态栏）
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        AppMethodBeat.i(70759);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9629, new Class[]{Activity.class}, Bitmap.class);
        if (result.isSupported) {
            Bitmap bitmap = (Bitmap) result.result;
            AppMethodBeat.o(70759);
            return bitmap;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        Rect rect = new Rect();
        // The top of the visible display frame is the height taken by the status bar above the
        // app's content.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int i = rect.top;
        // The crop skips that strip, for example with top 72 and screen height 2208 it starts at y
        // = 72 and is 2136 pixels tall.
        Bitmap createBitmap =Bitmap.createBitmap(drawingCache, 0, i, getScreenWidth(activity), getScreenHeight(activity) - i);
        decorView.destroyDrawingCache();
        AppMethodBeat.o(70759);
        return createBitmap;
    }

    /**
     * 获取 actionBar 高度
     *
     * @param context context
     * @return 头部导航栏高度
     */
    public static int getActionBarHeight(Context context) {
        AppMethodBeat.i(70760);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9630, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            int intValue = ((Integer) result.result).intValue();
            AppMethodBeat.o(70760);
            return intValue;
        }
        // The single attribute id is resolved against the context's theme; index 0 is that
        // attribute, 0 is the fallback when it is unset, and the float dimension is truncated to
        // int.
        int dimension = (int) context.obtainStyledAttributes(new int[]{16843499}).getDimension(0, 0.0f);
        AppMethodBeat.o(70760);
        return dimension;
    }

    /**
     * 设置屏幕亮度
     */
    public static void openBrightnessMax(Activity activity, int brightness) {
        AppMethodBeat.i(70761);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(brightness)}, null, changeQuickRedirect, true, 9631, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70761);
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Maps a 0–255 level onto the 0–1 range of screenBrightness, for example 128 gives about
        // 0.502 and 255 gives 1.0. A negative level gives a value below 0, which the window treats
        // as no override.
        attributes.screenBrightness = ((float) brightness) / 255.0f;
        window.setAttributes(attributes);
        AppMethodBeat.o(70761);
    }

    public static void closeLockScreen(Activity activity) {
        AppMethodBeat.i(70762);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9632, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70762);
            return;
        }
        // Only adds FLAG_KEEP_SCREEN_ON, which keeps the display awake while this window is
        // visible; it does not touch the keyguard.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppMethodBeat.o(70762);
    }
}
