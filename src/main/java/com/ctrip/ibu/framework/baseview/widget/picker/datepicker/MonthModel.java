/*
 * Builds the twelve month labels by stepping month by month from 1 January 2000. Each timestamp is
 * formatted with DateFormatUtil.mShortString, so index 0 is January and index 11 is December.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepicker;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MonthModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private Locale locale;
    /**
     * Month offsets added to the anchor date: START is included and END excluded, giving 0 through
     * 11.
     */
    public static final int START = 0;
    public static final int END = 12;
    public static final String TAG = "M";
    /**
     * Anchor for the month loop; it is a public, non-final instance field, so any reassignment
     * changes which dates are formatted.
     */
    public L10nDate ANCIENT_DATE = L10nDate.generateL10nDate(2000, 1, 1, 0, 0, 0);

    public MonthModel(@NonNull Locale locale) {
        this.locale = locale;
    }

    public List<String> getMonths() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8803, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> list = new ArrayList<>();
        for (int i = START; i < END; i++) {
            L10nDate date = ANCIENT_DATE.plusMonths(i);
            String monthString = DateFormatUtil.INSTANCE.mShortString(date.getTimeStamp());
            list.add(monthString);
        }
        return list;
    }
}
