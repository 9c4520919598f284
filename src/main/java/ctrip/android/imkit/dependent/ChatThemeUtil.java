/*
 * Reports whether IBUThemeManager's current theme is the one named "IBUThemeLight".
 */
package ctrip.android.imkit.dependent;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatThemeUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean getMaskDarkMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37729, new Class[0]);
        // The literal is on the left of equals, so a null current theme gives false instead of
        // throwing.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "IBUThemeLight".equals(IBUThemeManager.getInstance().getCurrentTheme());
    }
}
