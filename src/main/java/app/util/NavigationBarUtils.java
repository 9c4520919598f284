/*
 * Works out whether a soft navigation bar is showing and uses that to compute the usable screen
 * size; it also reads the auto-rotate setting. getScreenSize takes the real display size and
 * subtracts getNavigationBarHeight when hasNavigationBar says the bar is present. hasNavigationBar
 * follows a system-config path when RomUtil.isEmui is true and scans the window's decor view
 * otherwise. Apart from isAutoRotateEnabled, context comes from FoundationContextHolder rather
 * than from parameters, and the class keeps no state of its own.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.RomUtil;

import java.lang.reflect.Method;

public class NavigationBarUtils {

    /**
     * Starts from the framework bool config_showNavigationBar, which counts as false when the id
     * is not found. The system property qemu.hw.mainkeys then overrides it: "1" means no bar, "0"
     * means a bar, and any other value keeps the config. A global navigationbar_is_min of 1
     * finally forces false.
     */
    private static boolean hasSoftNavigationBarEmui() {
        Resources rs = FoundationContextHolder.getContext().getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = rs.getBoolean(id);
        }
        // SystemProperties is reached through reflection. Both reads happen before any override is
        // applied, so an exception from either leaves the config value as the answer.
        try {
            Class<?> systemPropertiesClass = Class
                    .forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            int navigationbarIsMin = Settings.Global.getInt(FoundationContextHolder.getContext().getContentResolver(),
                    "navigationbar_is_min", 0);
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
            if (1 == navigationbarIsMin) {
                // 全面屏,底部导航栏隐藏的
                hasNav = false;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    /**
     * Lowercases the brand so substring checks ignore case. An empty brand or a failure gives
     * "unknown", which matches no brand check.
     */
    private static String getBrand() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                return brand.toLowerCase();
            }
        } catch (Throwable e) {
        }
        return "unknown";
    }

    /**
     * Lowercases the manufacturer in the same way as getBrand, with the same "unknown" fallback.
     */
    private static String getManufacturer() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase();
            }
        } catch (Throwable e) {
        }
        return "unknown";
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight() {
        // Returns 0 when no context or resources exist, so callers can subtract the result without
        // checking.
        if(FoundationContextHolder.getContext()==null||FoundationContextHolder.getContext().getResources()==null){
            return 0;
        }
        // Looks up the framework dimen by name; getDimensionPixelSize returns pixels.
        int resourceNeoId = FoundationContextHolder.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return FoundationContextHolder.getContext().getResources().getDimensionPixelSize(resourceNeoId);
    }

    /**
     * Returns {width, height}. With no current activity, the navigation bar height is always
     * subtracted from DeviceUtil's real size. Otherwise it is subtracted only when
     * hasNavigationBar reports a bar for the activity's window. Example: real size 1080x2400 with
     * a 126 px bar gives {1080, 2274}.
     */
    public static int[] getScreenSize() {
        int[] result = new int[2];
        if (FoundationContextHolder.getCurrentActivity() == null) {
            result = DeviceUtil.getWindowRealSize();
            result[1] = result[1] - getNavigationBarHeight();
            return result;
        } else {
            Point size = new Point();
            WindowManager windowManager = (WindowManager) FoundationContextHolder.getCurrentActivity().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealSize(size);
            if (NavigationBarUtils.hasNavigationBar(FoundationContextHolder.getCurrentActivity().getWindow())) {
                size.y = size.y - getNavigationBarHeight();
            }
            result[0] = size.x;
            result[1] = size.y;
            return result;
        }
    }

    /**
     * 是否启用自动旋转
     */
    public static boolean isAutoRotateEnabled(Context context){
        if(context == null){
            return false;
        }
        try {
            // Auto-rotate counts as on only when ACCELEROMETER_ROTATION is exactly 1. A null
            // context or a missing setting gives false.
            if(Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1){
                return true;
            }
        }catch (Settings.SettingNotFoundException e){
            e.printStackTrace();
        }
        return  false;
    }

    /**
     * 是否有虚拟按键
     */
    public static boolean hasNavigationBar(@NonNull Window window) {
        if (window == null)
            return false;
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // On this path the window is not inspected; the answer comes only from system config and
        // properties.
        if (RomUtil.isEmui()) {
            return hasSoftNavigationBarEmui();
        }
        boolean hasNavigationBar = false;
        // Looks among the decor view's direct children for a VISIBLE child whose resource entry
        // name is navigationBarBackground. Ids whose names cannot be resolved stay "" and never
        // match.
        int count = decorView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceEntryName = "";
                try {
                    resourceEntryName = FoundationContextHolder.getContext().getResources().getResourceEntryName(id);
                } catch (Exception e) {
                }
                if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                    hasNavigationBar = true;
                    break;
                }
            }
        }
        if (hasNavigationBar) {
            // On a matching brand below Android Q, the global navigationbar_hide_bar_enabled
            // decides: 0 means the bar is shown. If the setting is missing, getInt throws and the
            // flag check below is used instead.
            if (isSamsungDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    return Settings.Global.getInt(FoundationContextHolder.getContext().getContentResolver(), "navigationbar_hide_bar_enabled") == 0;
                } catch (Exception e) {
                }
            }
            // The bar found in the scan still counts only if SYSTEM_UI_FLAG_HIDE_NAVIGATION is not
            // set on the decor view.
            boolean visible = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
            hasNavigationBar = visible;
        }
        return hasNavigationBar;
    }

    /**
     * 是否是三星设备
     *
     * @return true: 是三星设备 false：不是三星设备
     */
    private static boolean isSamsungDevice() {
        // Matches when either the lowercased brand or the lowercased manufacturer contains the
        // checked substring.
        String brand = getBrand();
        String manufacturer = getManufacturer();
        return brand.contains("samsung") || manufacturer.contains("samsung");
    }
}
