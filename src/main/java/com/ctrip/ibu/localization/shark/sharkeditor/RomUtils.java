package com.ctrip.ibu.localization.shark.sharkeditor;

import android.os.Build;
import android.text.TextUtils;

/**
 * Which vendor ROM the device runs, for the floating-window permission.
 */
public class RomUtils {

    public static boolean isMiuiRom() {
        return com.ctrip.ibu.utility.RomUtils.isMiuiRom();
    }

    public static boolean isMeizuRom() {
        String display = Build.DISPLAY;
        return !TextUtils.isEmpty(display) && display.toLowerCase().contains("flyme");
    }

    public static boolean isVivoRom() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("vivo");
    }

    /** ROMs whose app-ops check may pass while the floating window is still refused. */
    public static boolean isDomesticSpecialRom() {
        return isMiuiRom() || isMeizuRom();
    }
}
