/*
 * Time provider that returns a new Calendar for the current instant in the GMT zone on each call,
 * unless a Robust patch supplies the result instead.
 */
package com.eltatro.train.business.uk.seed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;
import java.util.TimeZone;

public class MockTimeProvider extends ITimeProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Calendar currentCalendar() {
        AppMethodBeat.i(80049);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18378, new Class[0], Calendar.class);
        if (proxyResult.isSupported) {
            Calendar result = (Calendar) proxyResult.result;
            AppMethodBeat.o(80049);
            return result;
        }
        // GMT has no daylight-saving shift, so the hour fields equal UTC; getTime in the tricolour
        // code converts to Europe/London itself.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        AppMethodBeat.o(80049);
        return calendar;
    }
}
