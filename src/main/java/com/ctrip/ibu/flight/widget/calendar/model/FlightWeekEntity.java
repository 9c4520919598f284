/*
 * Holds one calendar week as a list of day entries and tells whether that week touches the current
 * month. isCurrentMonth reads only indexes 0 and 6, so the list must hold at least seven days in
 * order. A week counts as current if either end day falls in the month.
 */
package com.ctrip.ibu.flight.widget.calendar.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightWeekEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<FlightDayEntity> days;

    public FlightWeekEntity() {
        AppMethodBeat.i(22861);
        days = new ArrayList<>();
        AppMethodBeat.o(22861);
    }

    public boolean isCurrentMonth() {
        AppMethodBeat.i(22862);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1790, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(22862);
            return patched;
        }
        boolean currentMonth = days.get(0).isCurrentMonth || days.get(6).isCurrentMonth;
        AppMethodBeat.o(22862);
        return currentMonth;
    }
}
