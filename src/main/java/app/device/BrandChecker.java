/*
 * Decides whether the device brand, read from Build.BRAND and lowercased, appears in a fixed allow
 * list, and logs the outcome under the "Daemon" tag.
 */
package app.device;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.LogUtil2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class BrandChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entries must be lowercase, because getBrand lowercases the brand before it is looked up
     * here.
     */
    public static final String[] allowedBrands = new String[]{"samsung"};
    public static final Collection<String> allowedBrandSet = new ArrayList(Arrays.asList(allowedBrands));

    public static final String getBrand() {
        // When the patch proxy reports isSupported, its result is returned in place of the body
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 48108, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Lowercasing lets a reported "Samsung" match the "samsung" entry.
        return Build.BRAND.toLowerCase();
    }

    public static final boolean isAllowedBrand() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 48109, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any exception thrown while reading or checking the brand is logged and yields false, so
        // a failure counts as not allowed.
        try {
            String brand = BrandChecker.getBrand();
            if (allowedBrandSet.contains(brand)) {
                LogUtil2.logDebug("Daemon", "Brand is:" + brand + ".Allowed.");
                return true;
            }
            LogUtil2.logDebug("Daemon", "Brand is:" + brand + ".Not allowed.");
            return false;
        } catch (Exception e) {
            LogUtil2.logDebug("Daemon", e.toString());
            return false;
        }
    }
}
