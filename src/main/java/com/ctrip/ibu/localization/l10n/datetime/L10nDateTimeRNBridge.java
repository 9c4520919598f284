/*
 * Turns an epoch timestamp and an optional fixed UTC offset into localized date-time entities for
 * a caller that names the wanted layout with a format string. parseDate first lets the patch
 * redirect take over the call. Otherwise it builds an L10nDate, from the timestamp alone or in a
 * fixed-offset zone, and hands it with the requested parse types to the matching L10nDateTime
 * method. The returned list holds whatever that method produced, and an unrecognised format leaves
 * it empty.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import com.ctrip.ibu.localization.l10n.entity.DateParseEntity;
import com.ctrip.ibu.localization.l10n.entity.DateParseType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class L10nDateTimeRNBridge {
    /**
     * Redirect handed to PatchProxy.proxy; only when the proxy result reports isSupported does its
     * result replace the normal method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * offsetSeconds is seconds ahead of UTC, or -1, and parseTypes goes unchanged to the chosen
     * formatter. format must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static List<DateParseEntity> parseDate(String format, long timeInMillis, int offsetSeconds, List<DateParseType> parseTypes) {
        Object[] args = new Object[]{format, timeInMillis, offsetSeconds, parseTypes};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{String.class, Long.TYPE, Integer.TYPE, List.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object) null, redirect, true, 15641, paramTypes);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            List<DateParseEntity> result = new ArrayList<>();
            L10nDate date;
            // -1 means no explicit offset: use the default time zone
            if (offsetSeconds == -1) {
                date = new L10nDate(timeInMillis);
            } else {
                // Seconds are scaled to milliseconds in int arithmetic, so 28800 becomes 28800000:
                // a fixed +08:00 zone with no daylight rules, converted to a java.util.TimeZone
                // for L10nDate.
                DateTimeZone zone = DateTimeZone.forOffsetMillis(offsetSeconds * 1000);
                TimeZone timeZone = zone.toTimeZone();
                date = new L10nDate(timeInMillis, timeZone);
            }

            // Each case forwards to the L10nDateTime method named after the format plus
            // "StringArray"; a format not listed matches no case, so nothing is added.
            switch (format) {
                case "ymdhmeFull":
                    result.addAll(L10nDateTime.ymdhmeFullStringArray(date, parseTypes));
                    break;
                case "ymdhmsFull":
                    result.addAll(L10nDateTime.ymdhmsFullStringArray(date, parseTypes));
                    break;
                case "mdhmShort":
                    result.addAll(L10nDateTime.mdhmShortStringArray(date, parseTypes));
                    break;
                case "mdhmsShort":
                    result.addAll(L10nDateTime.mdhmsShortStringArray(date, parseTypes));
                    break;
                case "hmeShort":
                    result.addAll(L10nDateTime.hmeShortStringArray(date, parseTypes));
                    break;
                case "ymdhmseFull":
                    result.addAll(L10nDateTime.ymdhmseFullStringArray(date, parseTypes));
                    break;
                case "ymdhmseShort":
                    result.addAll(L10nDateTime.ymdhmseShortStringArray(date, parseTypes));
                    break;
                case "mdhmeShort":
                    result.addAll(L10nDateTime.mdhmeShortStringArray(date, parseTypes));
                    break;
                case "hmeFull":
                    result.addAll(L10nDateTime.hmeFullStringArray(date, parseTypes));
                    break;
                case "hms":
                    result.addAll(L10nDateTime.hmsStringArray(date, parseTypes));
                    break;
                case "hm":
                    result.addAll(L10nDateTime.hmStringArray(date, parseTypes));
                    break;
                case "mdhmsFull":
                    result.addAll(L10nDateTime.mdhmsFullStringArray(date, parseTypes));
                    break;
                case "mdhmeFull":
                    result.addAll(L10nDateTime.mdhmeFullStringArray(date, parseTypes));
                    break;
                case "hmseShort":
                    result.addAll(L10nDateTime.hmseShortStringArray(date, parseTypes));
                    break;
                case "ymdhmsShort":
                    result.addAll(L10nDateTime.ymdhmsShortStringArray(date, parseTypes));
                    break;
                case "hmseFull":
                    result.addAll(L10nDateTime.hmseFullStringArray(date, parseTypes));
                    break;
                case "ymdhmShort":
                    result.addAll(L10nDateTime.ymdhmShortStringArray(date, parseTypes));
                    break;
                case "ymdhmFull":
                    result.addAll(L10nDateTime.ymdhmFullStringArray(date, parseTypes));
                    break;
                case "ymdhmeShort":
                    result.addAll(L10nDateTime.ymdhmeShortStringArray(date, parseTypes));
                    break;
                case "mdhmFull":
                    result.addAll(L10nDateTime.mdhmFullStringArray(date, parseTypes));
            }

            return result;
        }
    }
}
