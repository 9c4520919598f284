/*
 * Produces the 24 hour labels "00" to "23" for a picker column; addZero is the static padding step
 * that minutes also go through.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepicker;

import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HourModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * START is included and END excluded, so the loop yields 0 through 23.
     */
    public static final int START = 0;
    public static final int END = 24;
    public static final String TAG = "H";

    public List<String> getHours() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8800, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<Integer> hours = new ArrayList<>();
        for (int i = START; i < END; i++) {
            hours.add(i);
        }
        return addZero(hours);
    }

    public static List<String> addZero(List<Integer> hours) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hours}, null, changeQuickRedirect, true, 8801, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        // Null or empty input gives a new empty list rather than null.
        if (ListUtil.isNullOrEmpty(hours)) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        for (Integer hour : hours) {
            // Values below 10 get a leading zero: 7 becomes "07", while 15 stays "15".
            if (hour < 10) {
                // A char plus a String is string concatenation, so this is "0" followed by the
                // number's digits.
                result.add('0' + hour.toString());
            } else {
                result.add(hour + "");
            }
        }
        return result;
    }
}
