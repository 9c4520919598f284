/*
 * Holds one shared patch redirect slot and a boolean flag that starts as true.
 */
package app.config2;

import com.meituan.robust.ChangeQuickRedirect;

public class QuickRedirectSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled = true;
}
