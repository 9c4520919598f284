/*
 * Switches the status bar between dark and light icons by trying three mechanisms in order. These
 * are a reflective extra-flags call on the window, a reflective flag field on the window's layout
 * parameters, and, on API 23 and later, the platform SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag. The two
 * reflective setters report success through their return value. statusBarLightMode and
 * statusBarMode use that result to pick a type code of 1, 2 or 3, which StatusBarLightMode and
 * StatusBarDarkMode then apply. Every method first forwards to an ASMUtils handler when one exists
 * for its index.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.miderel.patchdispatcher.ASMUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarFontUtils {

    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 1) != null) {
            // The boolean reaches the handler as a Byte of 1 or 0, and the handler's result is
            // unboxed as the return value.
            return ((Boolean) ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 1).accessFunc(1, new Object[]{window, new Byte(dark ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // If either field is absent, reflection throws, which leaves result false so
                // callers move on to the next mechanism.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the one bit changes: with bit 0x200 and flags 0x001, dark gives 0x201 and
                // light clears it back to 0x001.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to the LayoutParams take effect only once they are set back on the
                // window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 2).accessFunc(2, new Object[]{window, new Byte(dark ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The flag is a static field, so the argument passed to getInt is ignored.
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                // setExtraFlags takes a value and a mask: dark passes the flag as both, setting
                // it, while light passes 0 under the same mask, clearing only that flag.
                if (dark) {
                    extraFlagField.invoke(window, Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag));
                } else {
                    extraFlagField.invoke(window, Integer.valueOf(0), Integer.valueOf(darkModeFlag));
                }
                // Reached only when the class, field and method were all found and the call did
                // not throw.
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }


    public static void statusBarLightMode(Activity activity) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 3) != null) {
            ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 3).accessFunc(3, new Object[]{activity}, null);
            return;
        }
        // Below API 19 nothing happens. The first setter that succeeds has already applied dark
        // icons, and the matching StatusBarLightMode call then applies the same mechanism again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                StatusBarLightMode(activity, 1);
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                StatusBarLightMode(activity, 2);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                StatusBarLightMode(activity, 3);
            }
        }
    }

    public static void statusBarMode(Activity activity, boolean darkFont) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 4) != null) {
            ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 4).accessFunc(4, new Object[]{activity, new Byte(darkFont ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Follows the same order as statusBarLightMode, but darkFont selects dark (true) or light
        // (false) icons at every step.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity.getWindow(), darkFont)) {
                StatusBarLightMode(activity, 1, darkFont);
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), darkFont)) {
                StatusBarLightMode(activity, 2, darkFont);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                StatusBarLightMode(activity, 3, darkFont);
            }
        }
    }


    /**
     * 适配
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 5) != null) {
            ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 5).accessFunc(5, new Object[]{activity, new Integer(type)}, null);
            return;
        }
        // Types 1 and 2 select the reflective setters; a type other than 1, 2 or 3 does nothing.
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 3) {
            // The light flag is added to the current flags, so other flags on the decor view are
            // kept.
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void StatusBarLightMode(Activity activity, int type, boolean darkFont) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 6) != null) {
            ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 6).accessFunc(6, new Object[]{activity, new Integer(type), new Byte(darkFont ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), darkFont);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), darkFont);
        } else if (type == 3) {
            View decorView = activity.getWindow().getDecorView();
            // Unlike the two-argument overload, this replaces all system UI flags with the pair
            // below instead of adding to them, so other flags previously set on the decor view are
            // cleared.
            if (darkFont) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Light icons come from leaving out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, while the
                // layout still draws behind the status bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    public static void StatusBarDarkMode(Activity activity, int type) {
        if (ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 7) != null) {
            ASMUtils.getInterface("75a8588d96ff9b2e7034d86c47cd6420", 7).accessFunc(7, new Object[]{activity, new Integer(type)}, null);
            return;
        }
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 3) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, including the
            // light status bar flag.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

}
