/*
 * Reports dark mode only when the current CRN theme is exactly the string "dark".
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;

public class DarkModeUtil {

    public static boolean isDarkMode() {
        return "dark".equals(IBUThemeManager.getInstance().getCRNCurrentTheme());
    }
}
