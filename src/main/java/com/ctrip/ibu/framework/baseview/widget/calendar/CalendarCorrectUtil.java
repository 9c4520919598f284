/*
 * Clamps a requested start time into the range set by a start bound and an end bound, returning
 * whichever of the three DateTime arguments applies.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.joda.time.DateTime;

/**
 * 将开始时间限制在给定区间内
 */
public class CalendarCorrectUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static DateTime correctStartTime(DateTime requestStartTime,
                                            DateTime monthEnsureStart,
                                            DateTime monthEnsureEnd) {
        PatchProxyResult result = PatchProxy.proxy
                (new Object[]{
                        requestStartTime,
                        monthEnsureStart,
                        monthEnsureEnd},
                        null, changeQuickRedirect, true, 6521,
                        new Class[]{DateTime.class, DateTime.class,
                                DateTime.class});

        // When PatchProxy reports the call as handled, its result is returned in place of the
        // clamping below.
        if (result.isSupported) {
            return (DateTime) result.result;
        }
        // The lower bound is tested first. With bounds on the 1st and 31st of a month, a request
        // on the 15th of the month before yields the 1st, one on the 10th of the month after
        // yields the 31st, and one on the 20th comes back unchanged. A request equal to a bound
        // also passes through.
        if (requestStartTime.isBefore(monthEnsureStart))
            return monthEnsureStart;
        if (requestStartTime.isAfter(monthEnsureEnd))
            return monthEnsureEnd;
        return requestStartTime;
    }

}
