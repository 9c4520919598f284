/*
 * Switches status bar text and icons between dark and light by one of three routes: a MIUI extra
 * window flag set through reflection, a Flyme bit in the window's layout params also reached
 * through reflection, or the standard light status bar flag on Android 6.0 and later. The two
 * reflection methods return true when their route ran without throwing. statusBarLightMode and
 * statusBarMode use that result to probe MIUI first, then Flyme, then the API level, and pass the
 * type found (1, 2 or 3) to a StatusBarLightMode overload. Callers that already know the type can
 * call StatusBarDarkMode or StatusBarLightMode directly. Each method first offers its call to
 * PatchProxy and returns early when the proxy reports it as supported, and it wraps its work in
 * matched AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarFontUtils {

    /**
     * Each method reads this field and hands it to PatchProxy.proxy with its arguments. When the
     * returned result is marked supported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MIUI系统设置状态栏字体图标颜色
     *
     * @param window
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        AppMethodBeat.i(70803);
        // The boolean goes to the proxy boxed as a Byte, 1 for true and 0 for false, next to the
        // declared parameter types Window and boolean.
        Object[] objects = {window, new Byte(dark ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = StatusBarFontUtils.changeQuickRedirect;
        Class<Boolean> cls = Boolean.TYPE;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, null, changeQuickRedirect, true, 9672, new Class[]{Window.class, cls}, cls);
        // On this early exit the proxy's Boolean is unboxed and returned, and the reflection below
        // never runs. AppMethodBeat.o is still called so the trace pair stays matched.
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70803);
            return booleanValue;
        }
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // Where this class does not exist, Class.forName throws and the empty catch leaves
                // result false, which is how the probing callers tell that the MIUI route failed.
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and then a mask. With darkModeFlag as the mask only
                // that bit changes: it is set for dark and cleared by passing 0 for light, and
                // other extra flags keep their state.
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                // Reached only if every reflective step above returned without throwing.
                result = true;
            } catch (Exception e) {

            }
        }
        AppMethodBeat.o(70803);
        return result;
    }

    /**
     * 已知系统类型时,设置状态栏白色字体图标。
     *
     * @param activity
     * @param type     1:MIUUI 2:Flyme 3:android6.0
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        AppMethodBeat.i(70808);
        if (PatchProxy.proxy(new Object[]{activity, type}, null, changeQuickRedirect, true, 9677, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70808);
            return;
        }
        // A type other than 1, 2 or 3 falls through every branch and changes nothing.
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 3) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this replaces the whole flag set rather than
            // clearing one bit. Layout flags set earlier are dropped along with the light status
            // bar flag.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        AppMethodBeat.o(70808);
    }

    /**
     * 已知系统类型时,设置状态栏黑色字体图标。
     *
     * @param activity
     * @param type     1:MIUUI 2:Flyme 3:android6.0
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        AppMethodBeat.i(70806);
        if (PatchProxy.proxy(new Object[]{activity, type}, null, changeQuickRedirect, true, 9675, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70806);
            return;
        }
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 3) {
            // Adds the light status bar flag, which draws dark icons, to the earlier system UI
            // flags.
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppMethodBeat.o(70806);
    }

    /**
     * 未知系统类型时,设置状态栏黑色字体图标。
     *
     * @param activity
     */
    public static void statusBarLightMode(Activity activity) {
        AppMethodBeat.i(70804);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 9673, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70804);
            return;
        }
        // 0 means no route was found. On a device that is neither MIUI nor Flyme, SDK 23 gives
        // type 3, while SDK 19 to 22 leaves 0 and nothing is changed.
        int systemType = 0;
        // Below KitKat no route is tried at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The MIUI and Flyme probes already apply the change, and the StatusBarLightMode call
            // below applies it again. For type 3 the probe did nothing, so that later call is what
            // adds the light status bar flag.
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                systemType = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                systemType = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemType = 3;
            }
            if (systemType != 0) {
                StatusBarLightMode(activity, systemType);
            }
        }
        AppMethodBeat.o(70804);
    }

    /**
     * 未知系统类型时,根据dark设置状态栏字体图标颜色。
     *
     * @param activity
     */
    public static void statusBarMode(Activity activity, boolean dark) {
        AppMethodBeat.i(70805);
        if (PatchProxy.proxy(new Object[]{activity, new Byte(dark ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9674, new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70805);
            return;
        }
        int systemType = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Same probing order as statusBarLightMode, but dark is passed through, so a probe
            // that succeeds can also switch back to light icons.
            if (MIUISetStatusBarLightMode(activity.getWindow(), dark)) {
                systemType = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), dark)) {
                systemType = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemType = 3;
            }
            if (systemType != 0) {
                // This goes to the three-argument overload, which for type 3 overwrites the
                // existing system UI flags instead of adding one.
                StatusBarLightMode(activity, systemType, dark);
            }
        }
        AppMethodBeat.o(70805);
    }

    /**
     * 已知系统类型时,根据dark设置状态栏字体图标颜色。
     *
     * @param activity
     * @param type     1:MIUUI 2:Flyme 3:android6.0
     */
    public static void StatusBarLightMode(Activity activity, int type, boolean dark) {
        AppMethodBeat.i(70807);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), new Byte(dark ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9676, new Class[]{Activity.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70807);
            return;
        }
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), dark);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), dark);
        } else if (type == 3) {
            View decorView = activity.getWindow().getDecorView();
            // Both branches replace all earlier flags. LAYOUT_FULLSCREEN lets content draw under
            // the status bar in both cases; dark adds LIGHT_STATUS_BAR for dark icons, and light
            // uses LAYOUT_STABLE in its place.
            if (dark) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        AppMethodBeat.o(70807);
    }

    /**
     * Flyme系统设置状态栏字体图标颜色
     *
     * @param window
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        AppMethodBeat.i(70802);
        Object[] objects = {window, Byte.valueOf(dark ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = StatusBarFontUtils.changeQuickRedirect;
        Class<Boolean> cls = Boolean.TYPE;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, null, changeQuickRedirect, true, 9671, new Class[]{Window.class, cls}, cls);
        if (patchProxyResult.isSupported) {
            boolean booleanValue = ((Boolean) patchProxyResult.result).booleanValue();
            AppMethodBeat.o(70802);
            return booleanValue;
        }
        boolean result = false;
        if (window != null) {
            try {
                // The params are changed in place and written back with setAttributes below;
                // editing lp alone has no visible effect on the window.
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up on WindowManager.LayoutParams. If either is missing,
                // getDeclaredField throws NoSuchFieldException, the catch swallows it, and the
                // method returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads the flag as a static field, while meizuFlags is read from
                // this window's lp instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the flag bit is touched. If bit were 8 and value 3, dark gives 11 and light
                // gives 3 & ~8 = 3, so the other bits survive either way.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes hands the changed params back so the window applies the new
                // meizuFlags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        AppMethodBeat.o(70802);
        return result;
    }

}
