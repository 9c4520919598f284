/*
 * Memoizes the string that L10nDateTime.mdeFullString produces for a timestamp, keyed by the
 * timestamp's decimal text and formatted only on a miss.
 */
package com.ctrip.ibu.crnplugin.picker;

import android.text.TextUtils;

import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

import org.joda.time.DateTime;

public class DateWeekCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily on the first lookup and never evicted, so it grows by one entry for each
     * distinct timestamp; HashMap gives no synchronization.
     */
    private HashMap<String, String> cache;

    public String getDateWeek(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false,
                1696, new Class[]{long.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (cache == null) cache = new HashMap<>();

        String key = String.valueOf(millis);
        String dateWeek = cache.get(key);
        // An empty cached value counts as a miss, so an empty formatted result is recomputed and
        // stored again on every call.
        if (TextUtils.isEmpty(dateWeek)) {
            dateWeek = L10nDateTime.mdeFullString(new DateTime(millis));
            cache.put(key, dateWeek);
        }
        return dateWeek;
    }
}
