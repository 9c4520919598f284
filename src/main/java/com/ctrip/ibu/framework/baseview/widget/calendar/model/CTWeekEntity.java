/*
 * One grid row of seven days as built by CTMonthEntity.createMonthData. isCurrentMonth reads the
 * first and last cells, so the row needs exactly seven days.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CTWeekEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<CTDayEntity> _days = new ArrayList<>();
    public boolean isConfigured = false;

    public boolean isCurrentMonth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7042, new Class[]{});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //isCurrentMonth 如果头或者尾被认为是当月，那么就将这一行认为是当月
        return _days.get(0)._isCurrentMonth || _days.get(6)._isCurrentMonth;
    }
}
