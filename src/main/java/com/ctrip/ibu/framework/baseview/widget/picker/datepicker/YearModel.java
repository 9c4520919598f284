/*
 * Turns an inclusive range of years into labels, each taken from 1 January at midnight of that
 * year and formatted with DateFormatUtil.yString.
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

public class YearModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both bounds are stored as given; the constructor does not check their order.
     */
    private int startYear;
    private int endYear;
    @NonNull
    private Locale locale;
    public static final String TAG = "y";

    public YearModel(int startYear, int endYear, @NonNull Locale locale) {
        this.startYear = startYear;
        this.endYear = endYear;
        this.locale = locale;
    }

    /**
     * get the years
     *
     * @return the formatted years from startYear to endYear, inclusive
     */
    public List<String> getYears() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8804, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> list = new ArrayList<>();
        // Both bounds are included, so 2020 to 2022 gives three labels with index = year -
        // startYear; if startYear is greater than endYear, the list is empty.
        for (int i = startYear; i <= endYear; i++) {
            L10nDate y = L10nDate.generateL10nDate(i, 1, 1, 0, 0, 0);
            String text = DateFormatUtil.INSTANCE.yString(y.getTimeStamp());
            list.add(text);
        }
        return list;
    }
}
