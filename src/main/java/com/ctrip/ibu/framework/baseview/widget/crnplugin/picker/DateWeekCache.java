/*
 * Caches formatted date strings per epoch-millisecond timestamp. getDateWeek formats a time with
 * L10nDateTime.mdeFullString on a Joda DateTime and stores the result under the timestamp's
 * decimal text, so later calls for the same instant skip formatting.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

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
     * Created lazily on the first lookup. Entries are never removed in this class.
     */
    private HashMap<String, String> cache;

    public String getDateWeek(long time) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{new Long(time)},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateWeekCache.changeQuickRedirect,
                false,
                8216,
                new Class[]{long.class});

        if (changeQuickRedirect.isSupported) {
            return (String) changeQuickRedirect.result;
        }
        if (cache == null) {
            cache = new HashMap<>();
        }

        // The key is the decimal text of the millis, for example 86400000 gives "86400000".
        String sTime = String.valueOf(time);
        String dateWeek = cache.get(sTime);

        // A missing or empty entry triggers formatting, and the new text is cached under the same
        // key.
        if (TextUtils.isEmpty(dateWeek)) {
            dateWeek = L10nDateTime.mdeFullString(new DateTime(time));
            cache.put(sTime, dateWeek);
        }

        return dateWeek;
    }
}
