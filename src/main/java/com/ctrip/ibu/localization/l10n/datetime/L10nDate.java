/*
 * Wraps an epoch-millisecond timestamp with a time zone and a 24-hour override flag. Static
 * factories build one from date fields, using ZonedDateTime on API 26 and later and Calendar on
 * older devices, or by parsing a string with SimpleDateFormat. Every factory catches failures,
 * logs them, sends a debug trace and returns an instance with timestamp 0 instead of throwing, so
 * callers cannot tell a failed build from a genuine epoch-zero time. Each factory first offers the
 * call to the PatchProxy hook.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import android.os.Build;

import com.ctrip.ibu.localization.shark.util.SharkTrace;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class L10nDate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "L10nDate";
    /**
     * Defaults to false; this class only stores it, and any effect on formatting comes from
     * whoever reads it.
     */
    private boolean forceUseTwentyFour = false;
    private long timeStamp;
    private TimeZone zone;

    public L10nDate(long timeStamp) {
        this.timeStamp = timeStamp;
        // The default zone is read once here, so later changes to the default zone do not affect
        // this instance.
        this.zone = TimeZone.getDefault();
    }

    public L10nDate(long timeStamp, TimeZone zone) {
        this.timeStamp = timeStamp;
        this.zone = zone;
    }

    /**
     * Month is 1-based on both paths: ZonedDateTime takes 1 to 12 directly, and the Calendar path
     * subtracts one. Values are read in the device's default zone.
     */
    public static L10nDate generateL10nDate(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        // The argument values and their primitive types are packed so the hook can match this
        // exact overload.
        Object[] objArr = {new Integer(year), new Integer(month), new Integer(dayOfMonth), new Integer(hourOfDay), new Integer(minute), new Integer(second)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[6];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = cls;
        clsArr[5] = cls;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, redirect, true, 15514, clsArr);
        if (result.isSupported) {
            return (L10nDate) result.result;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // ZonedDateTime.of throws for out-of-range values, for example month 13 or second
                // 60. That exception is caught below, giving timestamp 0.
                return new L10nDate(ZonedDateTime.of(year, month, dayOfMonth, hourOfDay, minute, second, 0, TimeZone.getDefault().toZoneId()).toInstant().toEpochMilli(), TimeZone.getDefault());
            }
            // On older devices the Calendar path is lenient by default, so out-of-range fields
            // roll over into the next unit instead of throwing.
            return generateL10nDateByCalendar(year, month, dayOfMonth, hourOfDay, minute, second, TimeZone.getDefault());
        } catch (Exception e) {
            LogcatUtil.e(TAG, e.toString());
            Map<String, Object> map = new HashMap<>();
            map.put("error", e.toString());
            SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", map);
            // The fallback keeps the default zone, matching the zone the successful paths use.
            return new L10nDate(0, TimeZone.getDefault());
        }
    }

    /**
     * Same as the overload above, but interprets the fields in the given zone. On API 26 and later
     * a null zone throws inside the try, which yields timestamp 0 with the default zone.
     */
    public static L10nDate generateL10nDate(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second, TimeZone zone) {
        Object[] objArr = {new Integer(year), new Integer(month), new Integer(dayOfMonth), new Integer(hourOfDay), new Integer(minute), new Integer(second), zone};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[7];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = cls;
        clsArr[5] = cls;
        clsArr[6] = TimeZone.class;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, redirect, true, 15515, clsArr);
        if (result.isSupported) {
            return (L10nDate) result.result;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new L10nDate(ZonedDateTime.of(year, month, dayOfMonth, hourOfDay, minute, second, 0, zone.toZoneId()).toInstant().toEpochMilli(), zone);
            }
            return generateL10nDateByCalendar(year, month, dayOfMonth, hourOfDay, minute, second, zone);
        } catch (Exception e) {
            LogcatUtil.e(TAG, e.toString());
            Map<String, Object> map = new HashMap<>();
            map.put("error", e.toString());
            SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", map);
            // The fallback uses the default zone, not the zone that was passed in.
            return new L10nDate(0, TimeZone.getDefault());
        }
    }

    private static synchronized L10nDate generateL10nDateByCalendar(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second, TimeZone zone) {
        Object[] objArr = {new Integer(year), new Integer(month), new Integer(dayOfMonth), new Integer(hourOfDay), new Integer(minute), new Integer(second), zone};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[7];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        clsArr[4] = cls;
        clsArr[5] = cls;
        clsArr[6] = TimeZone.class;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, redirect, true, 15518, clsArr);
        if (result.isSupported) {
            return (L10nDate) result.result;
        }
        Calendar instance = Calendar.getInstance(zone);
        // Calendar months are 0-based, so month 3 becomes index 2.
        instance.set(year, month - 1, dayOfMonth, hourOfDay, minute, second);
        // set(year, month, ...) keeps the current milliseconds
        // from getInstance, so without this line the result would carry up to 999 ms taken from
        // the clock.
        instance.set(Calendar.MILLISECOND, 0);
        return new L10nDate(instance.getTimeInMillis(), zone);
    }

    /**
     * Parses with the default locale and default zone. A null or unparseable string, or an invalid
     * pattern, is caught as a Throwable and gives timestamp 0.
     */
    public static L10nDate generateL10nDate(String timeString, String formatString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeString, formatString}, null, changeQuickRedirect, true, 15516, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (L10nDate) result.result;
        }
        try {
            // SimpleDateFormat.parse reads from the start of the string and may ignore trailing
            // text, so extra characters after a valid match do not cause a failure.
            return new L10nDate(new SimpleDateFormat(formatString).parse(timeString).getTime(), TimeZone.getDefault());
        } catch (Throwable e) {
            LogcatUtil.e(TAG, e.toString());
            Map<String, Object> map = new HashMap<>();
            map.put("error", e.toString());
            SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", map);
            return new L10nDate(0, TimeZone.getDefault());
        }
    }

    public static L10nDate generateL10nDate(String timeString, String formatString, TimeZone zone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeString, formatString, zone}, null, changeQuickRedirect, true, 15517, new Class[]{String.class, String.class, TimeZone.class});
        if (result.isSupported) {
            return (L10nDate) result.result;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
            // The zone must be set before parse, because parse converts the wall-clock fields to
            // an instant using the formatter's zone.
            simpleDateFormat.setTimeZone(zone);
            return new L10nDate(simpleDateFormat.parse(timeString).getTime(), zone);
        } catch (Throwable e) {
            LogcatUtil.e(TAG, e.toString());
            Map<String, Object> map = new HashMap<>();
            map.put("error", e.toString());
            SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", map);
            // Unlike the fallbacks in the other factories, this one keeps the caller's zone.
            return new L10nDate(0, zone);
        }
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public TimeZone getZone() {
        return this.zone;
    }

    public boolean isForceUseTwentyFour() {
        return this.forceUseTwentyFour;
    }

    public void setForceUseTwentyFour(boolean forceUseTwentyFour) {
        this.forceUseTwentyFour = forceUseTwentyFour;
    }

    /**
     * Setters change the instance in place; nothing recomputes the timestamp when the zone
     * changes, so the same instant is then shown in the new zone.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setZone(TimeZone zone) {
        this.zone = zone;
    }
}
