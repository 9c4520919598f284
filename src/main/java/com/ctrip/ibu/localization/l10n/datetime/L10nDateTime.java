/*
 * Static helpers turn a moment into display text. The moment comes as a long timeStamp, a Joda
 * DateTime or an L10nDate. Each helper makes a DateTimeFormatter.Builder or an
 * L10nDateTimeFormatter.Builder, makes one field-selection call on it and returns
 * build().format(); the *Array variants instead return parseArray applied to the caller's
 * DateParseType list. Every non-deprecated method first calls PatchProxy.proxy with the shared
 * static changeQuickRedirect and returns the proxy's result whenever isSupported is true, while
 * the @Deprecated ones go straight to the builder. The instance methods format() and formatArray()
 * read the public fields pattern, isShort, locale, timeStamp and timeZoneForSecondsFromUTC, so
 * callers set those fields before calling them, and both map pattern letters to DateTimeKeyModel
 * flags.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import android.text.TextUtils;

import com.ctrip.ibu.localization.l10n.entity.DateParseEntity;
import com.ctrip.ibu.localization.l10n.entity.DateParseType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Instances carry only the settings read by format() and formatArray(); none of the static helpers
 * touch the instance fields, so they can be called without creating an object.
 */
public class L10nDateTime {
    /**
     * Handed to every PatchProxy.proxy call in the class as the redirect argument; nothing in this
     * class assigns it, so it keeps whatever value is stored from outside, or null by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TWELVEHOURSYSTEM = "12";
    public static final String TWENTYFOURHOURSYSTEM = "24";
    /**
     * Passed to the builder by format() and formatArray() only when non-null; leaving it null
     * means withLocale is never called and the builder keeps its own default.
     */
    public Locale locale;
    /**
     * Defaults to false, which makes format() and formatArray() add FLAG_FULL_MONTH after
     * FLAG_MONTH and FLAG_FULL_WEEK after FLAG_WEEK; setting it true drops both of those extra
     * flags and nothing else.
     */
    public boolean isShort;
    /**
     * Read after lowercasing, and only for whether y, m, d, h, s and e occur, plus whether m
     * occurs more than once; letter order, repetition and surrounding text have no other effect.
     * Null or empty makes format() return null and formatArray() return an empty list.
     */
    public String pattern;
    /**
     * Must be greater than zero or both pattern-driven methods stop early: format() with null,
     * formatArray() with an empty list. format() builds from this value, while formatArray() only
     * tests it and takes the moment from its L10nDate argument.
     */
    public long timeStamp;
    /**
     * Starts at 60*60*8 = 28800 seconds, eight hours ahead of UTC. format() forwards it only when
     * it lies in -86399..86399, one second short of a full day (86400) in either direction, so
     * 86400 or -90000 are not passed on; formatArray() never reads it.
     */
    public int timeZoneForSecondsFromUTC = 60 * 60 * 8;

    /**
     * Appends each positive token to the builder in argument order and skips zero and negative
     * ones, so tokens {3, 0, -1, 5} append 3 then 5. Calling with no tokens gives an empty array
     * and no appended flags. A null language leaves the locale unchanged.
     */
    public static String customString(long timeStamp, Locale language, int... timeTokens) {
        // The proxy gets the boxed arguments, a null receiver because the method is static, the
        // flag true, an integer and the parameter type list; when the returned result has
        // isSupported set, its result object is cast and returned and the builder code never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp), language, timeTokens}, null, changeQuickRedirect, true, 15628, new Class[]{Long.TYPE, Locale.class, int[].class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            DateTimeFormatter.Builder builder = new DateTimeFormatter.Builder(timeStamp);
            // Reading timeTokens.length throws NullPointerException if a caller passes an explicit
            // null array instead of leaving the varargs empty.
            for (int i = 0; i < timeTokens.length; i++) {
                if (timeTokens[i] > 0) {
                    builder.append(timeTokens[i]);
                }
            }
            // Locale is set after the flags but before build(), so the built formatter sees both.
            if (language != null) {
                builder.withLocale(language);
            }
            return builder.build().format();
        }
    }

    //基础方法
    public static String dFullString(long timeStamp) {
        // Selects dayString(true) on a builder started from the raw timeStamp. The L10nDate
        // overload of the same name uses L10nDateTimeFormatter, and the deprecated DateTime and
        // (long, int) overloads skip the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15624, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).dayString(true).build().format();
        }
    }

    /**
     * DateTime counterpart of dShortString(long): the same dayString(false) selection, started
     * from a Joda DateTime, with no proxy step, so its output always comes from the builder.
     */
    @Deprecated
    public static String dShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).dayString(false).build().format();
    }

    /**
     * Calls weekString(true) on a DateTime-based builder; the non-deprecated long and L10nDate
     * overloads make the same selection behind a proxy check.
     */
    @Deprecated
    public static String eFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekString(true).build().format();
    }

    /**
     * Same as eFullString(DateTime) except that weekString receives false.
     */
    @Deprecated
    public static String eShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekString(false).build().format();
    }

    /**
     * Runs weekDayString(true) for a DateTime; its long-based sibling edFullString(long) makes the
     * same selection after the proxy check.
     */
    @Deprecated
    public static String edFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekDayString(true).build().format();
    }

    /**
     * weekDayString(false) counterpart of edFullString(DateTime), also unproxied.
     */
    @Deprecated
    public static String edShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekDayString(false).build().format();
    }

    /**
     * Produces weekHourMinuteString(true) for a DateTime; hmeFullString(DateTime) runs exactly the
     * same builder chain, so the two return identical text for the same input.
     */
    @Deprecated
    public static String ehmFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteString(true).build().format();
    }

    /**
     * weekHourMinuteString(false) for a DateTime, the same chain as hmeShortString(DateTime).
     */
    @Deprecated
    public static String ehmShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteString(false).build().format();
    }

    /**
     * Selects weekHourMinuteSecondString(true); hmseFullString(DateTime) is built identically.
     */
    @Deprecated
    public static String ehmsFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteSecondString(true).build().format();
    }

    /**
     * weekHourMinuteSecondString(false) for a DateTime, matching hmseShortString(DateTime) call
     * for call.
     */
    @Deprecated
    public static String ehmsShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteSecondString(false).build().format();
    }

    /**
     * Builds hourMinuteString() from a DateTime; this selection takes no boolean, unlike most
     * others here.
     */
    @Deprecated
    public static String hmString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).hourMinuteString().build().format();
    }

    /**
     * Returns the list from parseArray for the hourMinuteString() selection instead of a formatted
     * string; which entries appear depends on the DateParseType values passed. A proxy result is
     * returned through a raw List cast, which throws ClassCastException if the result object is
     * not a List.
     */
    public static List<DateParseEntity> hmStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15602, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).hourMinuteString().parseArray(dateParseTypes);
        }
    }

    /**
     * Same builder chain as ehmFullString(DateTime), weekHourMinuteString(true), without a proxy
     * check.
     */
    @Deprecated
    public static String hmeFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteString(true).build().format();
    }

    /**
     * Hands dateParseTypes to parseArray after weekHourMinuteString(true) on an L10nDate-based
     * builder; build() is never called on this path.
     */
    public static List<DateParseEntity> hmeFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15583, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteString(true).parseArray(dateParseTypes);
        }
    }

    /**
     * Duplicates ehmShortString(DateTime): weekHourMinuteString(false) on a DateTime-based
     * builder.
     */
    @Deprecated
    public static String hmeShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteString(false).build().format();
    }

    /**
     * List form of hmeShortString(L10nDate): weekHourMinuteString(false) followed by parseArray
     * rather than build().format().
     */
    public static List<DateParseEntity> hmeShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15587, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteString(false).parseArray(dateParseTypes);
        }
    }

    /**
     * Uses hourMinuteSecondString(), which, like hourMinuteString(), takes no full/short flag.
     */
    @Deprecated
    public static String hmsString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).hourMinuteSecondString().build().format();
    }

    /**
     * Parses the hourMinuteSecondString() selection of the given L10nDate into DateParseEntity
     * items for the requested types.
     */
    public static List<DateParseEntity> hmsStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15605, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).hourMinuteSecondString().parseArray(dateParseTypes);
        }
    }

    /**
     * Identical in effect to ehmsFullString(DateTime), both calling
     * weekHourMinuteSecondString(true).
     */
    @Deprecated
    public static String hmseFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteSecondString(true).build().format();
    }

    /**
     * parseArray after weekHourMinuteSecondString(true); the string form of the same selection is
     * hmseFullString(L10nDate).
     */
    public static List<DateParseEntity> hmseFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15591, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteSecondString(true).parseArray(dateParseTypes);
        }
    }

    /**
     * weekHourMinuteSecondString(false) for a DateTime, the same chain ehmsShortString(DateTime)
     * uses.
     */
    @Deprecated
    public static String hmseShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekHourMinuteSecondString(false).build().format();
    }

    /**
     * List result for weekHourMinuteSecondString(false), returned as parseArray gives it.
     */
    public static List<DateParseEntity> hmseShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15595, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteSecondString(false).parseArray(dateParseTypes);
        }
    }

    /**
     * monthString(true) on a DateTime-based builder.
     */
    @Deprecated
    public static String mFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthString(true).build().format();
    }

    /**
     * monthString(false) on a DateTime-based builder, otherwise the same as mFullString(DateTime).
     */
    @Deprecated
    public static String mShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthString(false).build().format();
    }

    /**
     * Selects monthDayString(true) for the given DateTime.
     */
    @Deprecated
    public static String mdFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayString(true).build().format();
    }

    /**
     * monthDayString(false) variant of mdFullString(DateTime).
     */
    @Deprecated
    public static String mdShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayString(false).build().format();
    }

    /**
     * weekMonthDayString takes two flags, and the Full helpers here pass true for both, as this
     * one does.
     */
    @Deprecated
    public static String mdeFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayString(true, true).build().format();
    }

    /**
     * Passes false for both flags of weekMonthDayString; no helper in this class mixes true and
     * false in the two-flag calls.
     */
    @Deprecated
    public static String mdeShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayString(false, false).build().format();
    }

    /**
     * weekMonthDayHourMinuteString(true, true); mdhmeFullString(DateTime) issues the very same
     * call.
     */
    @Deprecated
    public static String mdehmFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayHourMinuteString(true, true).build().format();
    }

    /**
     * weekMonthDayHourMinuteString(false, false), shared with mdhmeShortString(DateTime).
     */
    @Deprecated
    public static String mdehmShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayHourMinuteString(false, false).build().format();
    }

    /**
     * Single-flag monthDayHourMinuteString(true); unlike mdehmFullString(DateTime), this selection
     * does not request the week.
     */
    @Deprecated
    public static String mdhmFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayHourMinuteString(true).build().format();
    }

    /**
     * L10nDate list form of monthDayHourMinuteString(true): the builder is configured and
     * parseArray produces the result directly.
     */
    public static List<DateParseEntity> mdhmFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15529, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteString(true).parseArray(dateParseTypes);
        }
    }

    /**
     * monthDayHourMinuteString(false) on a DateTime-based builder.
     */
    @Deprecated
    public static String mdhmShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayHourMinuteString(false).build().format();
    }

    /**
     * Returns parseArray output for monthDayHourMinuteString(false); dateParseTypes goes through
     * unchanged.
     */
    public static List<DateParseEntity> mdhmShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15532, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteString(false).parseArray(dateParseTypes);
        }
    }

    /**
     * Same builder chain as mdehmFullString(DateTime).
     */
    @Deprecated
    public static String mdhmeFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayHourMinuteString(true, true).build().format();
    }

    /**
     * Two-flag weekMonthDayHourMinuteString(true, true) followed by parseArray on the given
     * L10nDate.
     */
    public static List<DateParseEntity> mdhmeFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15615, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayHourMinuteString(true, true).parseArray(dateParseTypes);
        }
    }

    /**
     * Same builder chain as mdehmShortString(DateTime). Other overloads of this name take a
     * DateTime with gmt, a long, a long with gmt, or an L10nDate.
     */
    @Deprecated
    public static String mdhmeShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayHourMinuteString(false, false).build().format();
    }

    /**
     * parseArray after weekMonthDayHourMinuteString(false, false).
     */
    public static List<DateParseEntity> mdhmeShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15619, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayHourMinuteString(false, false).parseArray(dateParseTypes);
        }
    }

    /**
     * Selects monthDayHourMinuteSecondString(true) for a DateTime.
     */
    @Deprecated
    public static String mdhmsFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayHourMinuteSecondString(true).build().format();
    }

    /**
     * List form of the monthDayHourMinuteSecondString(true) selection on an L10nDate.
     */
    public static List<DateParseEntity> mdhmsFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15535, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteSecondString(true).parseArray(dateParseTypes);
        }
    }

    /**
     * monthDayHourMinuteSecondString(false) for a DateTime.
     */
    @Deprecated
    public static String mdhmsShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayHourMinuteSecondString(false).build().format();
    }

    /**
     * Parses the monthDayHourMinuteSecondString(false) selection into entries for the requested
     * types.
     */
    public static List<DateParseEntity> mdhmsShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15538, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteSecondString(false).parseArray(dateParseTypes);
        }
    }

    /**
     * yearString() for a DateTime, one of the selections that take no flag.
     */
    @Deprecated
    public static String yString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).yearString().build().format();
    }

    /**
     * monthYearString(true) on a DateTime-based builder.
     */
    @Deprecated
    public static String ymFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthYearString(true).build().format();
    }

    /**
     * monthYearString(false), otherwise as ymFullString(DateTime).
     */
    @Deprecated
    public static String ymShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthYearString(false).build().format();
    }

    /**
     * monthDayYearString(true) for a DateTime.
     */
    @Deprecated
    public static String ymdFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayYearString(true).build().format();
    }

    /**
     * monthDayYearString(false) for a DateTime.
     */
    @Deprecated
    public static String ymdShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayYearString(false).build().format();
    }

    /**
     * weekMonthDayYearString with both flags true.
     */
    @Deprecated
    public static String ymdeFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearString(true, true).build().format();
    }

    /**
     * weekMonthDayYearString with both flags false.
     */
    @Deprecated
    public static String ymdeShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearString(false, false).build().format();
    }

    /**
     * weekMonthDayYearHourMinuteString(true, true); ymdhmeFullString(DateTime) makes the same
     * call.
     */
    @Deprecated
    public static String ymdehmFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteString(true, true).build().format();
    }

    /**
     * weekMonthDayYearHourMinuteString(false, false), shared with ymdhmeShortString(DateTime).
     */
    @Deprecated
    public static String ymdehmShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteString(false, false).build().format();
    }

    /**
     * weekMonthDayYearHourMinuteSecondString(true, true); ymdhmseFullString(DateTime) is the same
     * chain.
     */
    @Deprecated
    public static String ymdehmsFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteSecondString(true, true).build().format();
    }

    /**
     * weekMonthDayYearHourMinuteSecondString(false, false), identical to
     * ymdhmseShortString(DateTime).
     */
    @Deprecated
    public static String ymdehmsShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteSecondString(false, false).build().format();
    }

    /**
     * Single-flag monthDayYearHourMinuteString(true) for a DateTime.
     */
    @Deprecated
    public static String ymdhmFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayYearHourMinuteString(true).build().format();
    }

    /**
     * Returns parseArray for monthDayYearHourMinuteString(true) on the L10nDate builder.
     */
    public static List<DateParseEntity> ymdhmFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15549, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteString(true).parseArray(dateParseTypes);
        }
    }

    /**
     * monthDayYearHourMinuteString(false) for a DateTime.
     */
    @Deprecated
    public static String ymdhmShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayYearHourMinuteString(false).build().format();
    }

    /**
     * List form of monthDayYearHourMinuteString(false).
     */
    public static List<DateParseEntity> ymdhmShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15552, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteString(false).parseArray(dateParseTypes);
        }
    }

    /**
     * Same chain as ymdehmFullString(DateTime).
     */
    @Deprecated
    public static String ymdhmeFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteString(true, true).build().format();
    }

    /**
     * parseArray on weekMonthDayYearHourMinuteString(true, true); no string variant is produced on
     * this path.
     */
    public static List<DateParseEntity> ymdhmeFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15566, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteString(true, true).parseArray(dateParseTypes);
        }
    }

    /**
     * Same chain as ymdehmShortString(DateTime).
     */
    @Deprecated
    public static String ymdhmeShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteString(false, false).build().format();
    }

    /**
     * parseArray on weekMonthDayYearHourMinuteString(false, false).
     */
    public static List<DateParseEntity> ymdhmeShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15570, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteString(false, false).parseArray(dateParseTypes);
        }
    }

    /**
     * monthDayYearHourMinuteSecondString(true) for a DateTime.
     */
    @Deprecated
    public static String ymdhmsFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayYearHourMinuteSecondString(true).build().format();
    }

    /**
     * List form of monthDayYearHourMinuteSecondString(true) on an L10nDate.
     */
    public static List<DateParseEntity> ymdhmsFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15555, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteSecondString(true).parseArray(dateParseTypes);
        }
    }

    /**
     * monthDayYearHourMinuteSecondString(false) for a DateTime.
     */
    @Deprecated
    public static String ymdhmsShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).monthDayYearHourMinuteSecondString(false).build().format();
    }

    /**
     * parseArray after monthDayYearHourMinuteSecondString(false).
     */
    public static List<DateParseEntity> ymdhmsShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15558, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteSecondString(false).parseArray(dateParseTypes);
        }
    }

    /**
     * Same chain as ymdehmsFullString(DateTime).
     */
    @Deprecated
    public static String ymdhmseFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteSecondString(true, true).build().format();
    }

    /**
     * parseArray after weekMonthDayYearHourMinuteSecondString(true, true), the widest two-flag
     * selection in the class.
     */
    public static List<DateParseEntity> ymdhmseFullStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15574, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteSecondString(true, true).parseArray(dateParseTypes);
        }
    }

    /**
     * Same chain as ymdehmsShortString(DateTime).
     */
    @Deprecated
    public static String ymdhmseShortString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).weekMonthDayYearHourMinuteSecondString(false, false).build().format();
    }

    /**
     * parseArray after weekMonthDayYearHourMinuteSecondString(false, false).
     */
    public static List<DateParseEntity> ymdhmseShortStringArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, null, changeQuickRedirect, true, 15578, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteSecondString(false, false).parseArray(dateParseTypes);
        }
    }

    /**
     * Turns the instance fields into a builder configuration. The proxy gets this as its receiver
     * and false as the static flag. The local body returns null early for a missing pattern or
     * non-positive timeStamp, then appends one flag per pattern letter class, then locale and
     * zone.
     */
    public String format() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15630, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Null is returned, not an empty string, so callers must null-check. For example,
            // timeStamp 0 with pattern "yMd" still returns null.
            if (TextUtils.isEmpty(pattern) || timeStamp <= 0) {
                return null;
            }
            DateTimeFormatter.Builder builder = new DateTimeFormatter.Builder(timeStamp);
            // Worked trace for "yyyy-MM-dd HH:mm" with isShort false: lowercased to "yyyy-mm-dd
            // hh:mm", which appends year; minute, month and full month (first m at 5, last at 15);
            // day; then hour. No s or e is present, so no second or week flag.
            if (pattern.toLowerCase().contains("y")) {
                builder.append(DateTimeKeyModel.FLAG_YEAR);
            }
            if (pattern.toLowerCase().contains("m")) {
                // indexOf and lastIndexOf differ only when at least two m characters exist, e.g.
                // "mdhm" gives 0 and 3; "mm" alone also counts, so "HH:mm" would be read as both
                // month and minute.
                if (pattern.toLowerCase().lastIndexOf("m") != pattern.toLowerCase().indexOf("m")) { // 多个m
                    //月和分钟都有的时候，分钟处理成min
                    builder.append(DateTimeKeyModel.FLAG_MINUTE);
                    builder.append(DateTimeKeyModel.FLAG_MONTH);
                    // The full-month flag rides on the month flag and is skipped when isShort is
                    // true.
                    if (!isShort) {
                        builder.append(DateTimeKeyModel.FLAG_FULL_MONTH);
                    }
                } else if (!pattern.toLowerCase().contains("hm") && !pattern.toLowerCase().contains("ms")) { // 只有月
                    // Chosen for a single m with no "hm" or "ms" around it, e.g. "yMd" becomes
                    // "ymd" and yields month (plus full month when not short).
                    builder.append(DateTimeKeyModel.FLAG_MONTH);
                    if (!isShort) {
                        builder.append(DateTimeKeyModel.FLAG_FULL_MONTH);
                    }
                } else {  // 只有分钟
                    // Chosen for a single m in "hm" or "ms", e.g. "Hm" or "mS"; because the test
                    // is purely textual, a lone month letter written next to h or s would land
                    // here too.
                    builder.append(DateTimeKeyModel.FLAG_MINUTE);
                }
            }
            // Any d anywhere adds the day flag; "dd" and "D" are treated the same after
            // lowercasing.
            if (pattern.toLowerCase().contains("d")) {
                builder.append(DateTimeKeyModel.FLAG_DAY);
            }
            // Lowercasing merges H and h, so this flag carries no 12- versus 24-hour choice taken
            // from the pattern.
            if (pattern.toLowerCase().contains("h")) {
                builder.append(DateTimeKeyModel.FLAG_HOUR);
            }
            // The s in "ms" also matches here, so "hms" appends minute earlier and second now.
            if (pattern.toLowerCase().contains("s")) {
                builder.append(DateTimeKeyModel.FLAG_SECOND);
            }
            // Week uses the same isShort rule as month: "EEE" yields FLAG_WEEK, plus
            // FLAG_FULL_WEEK while isShort is false.
            if (pattern.toLowerCase().contains("e")) {
                builder.append(DateTimeKeyModel.FLAG_WEEK);
                if (!isShort) {
                    builder.append(DateTimeKeyModel.FLAG_FULL_WEEK);
                }
            }
            if (locale != null) {
                builder.withLocale(locale);
            }
            // Values at or beyond one day of offset are skipped rather than clamped; the builder
            // then keeps whatever zone it had.
            if (timeZoneForSecondsFromUTC >= -86399 && timeZoneForSecondsFromUTC <= 86399) {
                builder.timeZoneForSecondsFromUTC(timeZoneForSecondsFromUTC);
            }
            // Flags are appended in a fixed order (year, minute/month, day, hour, second, week)
            // regardless of where the letters sit in pattern.
            return builder.build().format();
        }
    }

    /**
     * List counterpart of format(): the same pattern-to-flag mapping runs on an
     * L10nDateTimeFormatter.Builder for the given L10nDate, and the flags end in parseArray. It
     * applies no time zone step, and failure gives an empty list rather than null.
     */
    public List<DateParseEntity> formatArray(L10nDate l10nDate, List<DateParseType> dateParseTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate, dateParseTypes}, this, changeQuickRedirect, false, 15631, new Class[]{L10nDate.class, List.class});
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // Created first so the early return below hands back an empty, modifiable list instead
            // of null.
            List<DateParseEntity> entity = new ArrayList<>();
            // timeStamp must still be positive here even though the builder is fed from l10nDate,
            // so an instance with timeStamp 0 yields an empty list.
            if (TextUtils.isEmpty(pattern) || timeStamp <= 0) {
                return entity;
            }
            L10nDateTimeFormatter.Builder builder = new L10nDateTimeFormatter.Builder(l10nDate);
            // Letter tests mirror format() one for one; changing the mapping in one method without
            // the other makes the string and list outputs disagree.
            if (pattern.toLowerCase().contains("y")) {
                builder.append(DateTimeKeyModel.FLAG_YEAR);
            }
            if (pattern.toLowerCase().contains("m")) {
                // Two or more m characters again mean minute plus month.
                if (pattern.toLowerCase().lastIndexOf("m") != pattern.toLowerCase().indexOf("m")) { // 多个m
                    //月和分钟都有的时候，分钟处理成min
                    builder.append(DateTimeKeyModel.FLAG_MINUTE);
                    builder.append(DateTimeKeyModel.FLAG_MONTH);
                    if (!isShort) {
                        builder.append(DateTimeKeyModel.FLAG_FULL_MONTH);
                    }
                } else if (!pattern.toLowerCase().contains("hm") && !pattern.toLowerCase().contains("ms")) { // 只有月
                    // Single m outside "hm" and "ms": month, with full month unless isShort.
                    builder.append(DateTimeKeyModel.FLAG_MONTH);
                    if (!isShort) {
                        builder.append(DateTimeKeyModel.FLAG_FULL_MONTH);
                    }
                } else {  // 只有分钟
                    // Single m inside "hm" or "ms": minute only.
                    builder.append(DateTimeKeyModel.FLAG_MINUTE);
                }
            }
            // Day, hour, second and week follow in the same order format() uses.
            if (pattern.toLowerCase().contains("d")) {
                builder.append(DateTimeKeyModel.FLAG_DAY);
            }
            if (pattern.toLowerCase().contains("h")) {
                builder.append(DateTimeKeyModel.FLAG_HOUR);
            }
            if (pattern.toLowerCase().contains("s")) {
                builder.append(DateTimeKeyModel.FLAG_SECOND);
            }
            if (pattern.toLowerCase().contains("e")) {
                builder.append(DateTimeKeyModel.FLAG_WEEK);
                if (!isShort) {
                    builder.append(DateTimeKeyModel.FLAG_FULL_WEEK);
                }
            }
            // Only the locale is forwarded; timeZoneForSecondsFromUTC plays no part in this list
            // path.
            if (locale != null) {
                builder.withLocale(locale);
            }
            entity.clear();
            // Copies the parsed entries into the fresh ArrayList; ArrayList.addAll throws
            // NullPointerException if parseArray returns null.
            entity.addAll(builder.parseArray(dateParseTypes));
            return entity;
        }
    }


    /**
     * L10nDate overload of dFullString: dayString(true) on an L10nDateTimeFormatter.Builder,
     * returned via build().format() after the proxy check.
     */
    public static String dFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15625, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).dayString(true).build().format();
        }
    }

    /**
     * Long-based dayString(false); the result depends only on timeStamp and the builder's
     * defaults, as no locale or zone is set here.
     */
    public static String dShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15626, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).dayString(false).build().format();
        }
    }

    /**
     * weekString(true) from a long timestamp, after the proxy check.
     */
    public static String eFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15596, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekString(true).build().format();
        }
    }

    /**
     * weekString(false) from a long timestamp.
     */
    public static String eShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15598, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekString(false).build().format();
        }
    }

    /**
     * weekDayString(true) from a long timestamp.
     */
    public static String edFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15620, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekDayString(true).build().format();
        }
    }

    /**
     * weekDayString(false) from a long timestamp.
     */
    public static String edShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15622, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekDayString(false).build().format();
        }
    }

    /**
     * weekHourMinuteString(true) from a long; hmeFullString(long) builds the identical chain.
     */
    public static String ehmFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15579, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteString(true).build().format();
        }
    }

    /**
     * weekHourMinuteString(false) from a long, the same as hmeShortString(long).
     */
    public static String ehmShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15584, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteString(false).build().format();
        }
    }

    /**
     * weekHourMinuteSecondString(true) from a long, matching hmseFullString(long).
     */
    public static String ehmsFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15588, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * weekHourMinuteSecondString(false) from a long, matching hmseShortString(long).
     */
    public static String ehmsShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15592, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * hourMinuteString() from a long timestamp; the (long, int) overload adds a zone and skips the
     * proxy.
     */
    public static String hmString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15600, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).hourMinuteString().build().format();
        }
    }

    /**
     * Returns the same text as ehmFullString(long) unless the proxy answers first; each method
     * passes its own integer, so the two can be redirected separately.
     */
    public static String hmeFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15580, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteString(true).build().format();
        }
    }

    /**
     * Same chain as ehmShortString(long).
     */
    public static String hmeShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15585, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteString(false).build().format();
        }
    }

    /**
     * hourMinuteSecondString() from a long timestamp.
     */
    public static String hmsString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15603, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).hourMinuteSecondString().build().format();
        }
    }

    /**
     * Same chain as ehmsFullString(long).
     */
    public static String hmseFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15589, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * Same chain as ehmsShortString(long).
     */
    public static String hmseShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15593, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * monthString(true) from a long timestamp.
     */
    public static String mFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15608, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthString(true).build().format();
        }
    }

    /**
     * monthString(false) from a long timestamp.
     */
    public static String mShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15610, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthString(false).build().format();
        }
    }

    /**
     * monthDayString(true) from a long timestamp.
     */
    public static String mdFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15519, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayString(true).build().format();
        }
    }

    /**
     * monthDayString(false) from a long timestamp.
     */
    public static String mdShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15521, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayString(false).build().format();
        }
    }

    /**
     * weekMonthDayString(true, true) from a long timestamp.
     */
    public static String mdeFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15523, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayString(false, false) from a long timestamp.
     */
    public static String mdeShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15525, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayString(false, false).build().format();
        }
    }

    /**
     * weekMonthDayHourMinuteString(true, true) from a long; mdhmeFullString(long) is the same
     * chain.
     */
    public static String mdehmFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15612, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayHourMinuteString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayHourMinuteString(false, false) from a long; mdhmeShortString(long) is the same
     * chain.
     */
    public static String mdehmShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15616, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayHourMinuteString(false, false).build().format();
        }
    }

    /**
     * monthDayHourMinuteString(true) from a long, without the week that mdehmFullString(long)
     * adds.
     */
    public static String mdhmFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15527, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayHourMinuteString(true).build().format();
        }
    }

    /**
     * monthDayHourMinuteString(false) from a long timestamp.
     */
    public static String mdhmShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15530, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayHourMinuteString(false).build().format();
        }
    }

    /**
     * Same chain as mdehmFullString(long).
     */
    public static String mdhmeFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15613, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayHourMinuteString(true, true).build().format();
        }
    }

    /**
     * DateTime form that also takes gmt: timeZoneForSecondsFromUTC(gmt) is applied before the
     * field selection, and gmt goes in unfiltered, with none of the range check that format()
     * does.
     */
    @Deprecated
    public static String mdhmeShortString(DateTime dateTime, int gmt) {
        return new DateTimeFormatter.Builder(dateTime).timeZoneForSecondsFromUTC(gmt).weekMonthDayHourMinuteString(false, false).build().format();
    }

    /**
     * monthDayHourMinuteSecondString(true) from a long timestamp.
     */
    public static String mdhmsFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15533, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * monthDayHourMinuteSecondString(false) from a long timestamp.
     */
    public static String mdhmsShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15536, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * yearString() from a long timestamp.
     */
    public static String yString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15606, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).yearString().build().format();
        }
    }

    /**
     * monthYearString(true) from a long timestamp.
     */
    public static String ymFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15539, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthYearString(true).build().format();
        }
    }

    /**
     * monthYearString(false) from a long timestamp.
     */
    public static String ymShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15541, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthYearString(false).build().format();
        }
    }

    /**
     * monthDayYearString(true) from a long timestamp.
     */
    public static String ymdFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15543, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayYearString(true).build().format();
        }
    }

    /**
     * monthDayYearString(false) from a long timestamp.
     */
    public static String ymdShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15545, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayYearString(false).build().format();
        }
    }

    /**
     * weekMonthDayYearString(true, true) from a long timestamp.
     */
    public static String ymdeFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15559, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayYearString(false, false) from a long timestamp.
     */
    public static String ymdeShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15561, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearString(false, false).build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteString(true, true) from a long, as ymdhmeFullString(long) also
     * does.
     */
    public static String ymdehmFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15563, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteString(false, false) from a long, as ymdhmeShortString(long) also
     * does.
     */
    public static String ymdehmShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15567, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteString(false, false).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteString(true) from a long timestamp.
     */
    public static String ymdhmFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15547, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayYearHourMinuteString(true).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteString(false) from a long timestamp.
     */
    public static String ymdhmShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15550, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayYearHourMinuteString(false).build().format();
        }
    }

    /**
     * Same chain as ymdehmFullString(long), behind its own proxy check.
     */
    public static String ymdhmeFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15564, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteString(true, true).build().format();
        }
    }

    /**
     * Same chain as ymdehmShortString(long).
     */
    public static String ymdhmeShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15568, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteString(false, false).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteSecondString(true) from a long timestamp.
     */
    public static String ymdhmsFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15553, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayYearHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteSecondString(false) from a long timestamp.
     */
    public static String ymdhmsShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15556, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).monthDayYearHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * Zone-aware deprecated form of dFullString(long): gmt is set on the builder first, then
     * dayString(true).
     */
    @Deprecated
    public static String dFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).dayString(true).build().format();
    }

    /**
     * gmt then dayString(false); no proxy check on any (long, int) deprecated helper.
     */
    @Deprecated
    public static String dShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).dayString(false).build().format();
    }

    /**
     * gmt then weekString(true).
     */
    @Deprecated
    public static String eFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekString(true).build().format();
    }

    /**
     * gmt then weekString(false).
     */
    @Deprecated
    public static String eShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekString(false).build().format();
    }

    /**
     * gmt then weekDayString(true).
     */
    @Deprecated
    public static String edFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekDayString(true).build().format();
    }

    /**
     * gmt then weekDayString(false).
     */
    @Deprecated
    public static String edShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekDayString(false).build().format();
    }

    /**
     * gmt then hourMinuteString().
     */
    @Deprecated
    public static String hmString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).hourMinuteString().build().format();
    }

    public static String hmeFullString(long timeStamp, int gmt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp), new Integer(gmt)}, null, changeQuickRedirect, true, 15581, new Class[]{Long.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekHourMinuteString(true).build().format();
        }
    }

    /**
     * gmt then weekHourMinuteString(false), unproxied unlike its Full sibling above.
     */
    @Deprecated
    public static String hmeShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekHourMinuteString(false).build().format();
    }

    /**
     * gmt then hourMinuteSecondString().
     */
    @Deprecated
    public static String hmsString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).hourMinuteSecondString().build().format();
    }

    /**
     * gmt then weekHourMinuteSecondString(true).
     */
    @Deprecated
    public static String hmseFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekHourMinuteSecondString(true).build().format();
    }

    /**
     * gmt then weekHourMinuteSecondString(false).
     */
    @Deprecated
    public static String hmseShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekHourMinuteSecondString(false).build().format();
    }

    /**
     * gmt then monthString(true).
     */
    @Deprecated
    public static String mFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthString(true).build().format();
    }

    /**
     * gmt then monthString(false).
     */
    @Deprecated
    public static String mShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthString(false).build().format();
    }

    /**
     * gmt then monthDayString(true).
     */
    @Deprecated
    public static String mdFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayString(true).build().format();
    }

    /**
     * gmt then monthDayString(false).
     */
    @Deprecated
    public static String mdShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayString(false).build().format();
    }

    /**
     * gmt then weekMonthDayString(true, true).
     */
    @Deprecated
    public static String mdeFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayString(true, true).build().format();
    }

    /**
     * gmt then weekMonthDayString(false, false).
     */
    @Deprecated
    public static String mdeShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayString(false, false).build().format();
    }

    /**
     * gmt then monthDayHourMinuteString(true).
     */
    @Deprecated
    public static String mdhmFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayHourMinuteString(true).build().format();
    }

    /**
     * gmt then monthDayHourMinuteString(false).
     */
    @Deprecated
    public static String mdhmShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayHourMinuteString(false).build().format();
    }

    /**
     * gmt then weekMonthDayHourMinuteString(true, true).
     */
    @Deprecated
    public static String mdhmeFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayHourMinuteString(true, true).build().format();
    }

    /**
     * Long overload without a zone argument; same builder chain as mdehmShortString(long), with
     * its own proxy integer.
     */
    public static String mdhmeShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15617, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayHourMinuteString(false, false).build().format();
        }
    }

    /**
     * gmt then monthDayHourMinuteSecondString(true).
     */
    @Deprecated
    public static String mdhmsFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayHourMinuteSecondString(true).build().format();
    }

    /**
     * gmt then monthDayHourMinuteSecondString(false).
     */
    @Deprecated
    public static String mdhmsShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayHourMinuteSecondString(false).build().format();
    }

    /**
     * gmt then yearString().
     */
    @Deprecated
    public static String yString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).yearString().build().format();
    }

    /**
     * gmt then monthYearString(true).
     */
    @Deprecated
    public static String ymFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthYearString(true).build().format();
    }

    /**
     * gmt then monthYearString(false).
     */
    @Deprecated
    public static String ymShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthYearString(false).build().format();
    }

    /**
     * gmt then monthDayYearString(true).
     */
    @Deprecated
    public static String ymdFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayYearString(true).build().format();
    }

    /**
     * gmt then monthDayYearString(false).
     */
    @Deprecated
    public static String ymdShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayYearString(false).build().format();
    }

    /**
     * gmt then weekMonthDayYearString(true, true).
     */
    @Deprecated
    public static String ymdeFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayYearString(true, true).build().format();
    }

    /**
     * gmt then weekMonthDayYearString(false, false).
     */
    @Deprecated
    public static String ymdeShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayYearString(false, false).build().format();
    }

    /**
     * weekMonthDayYearHourMinuteSecondString(true, true) from a long, the same chain as
     * ymdhmseFullString(long).
     */
    public static String ymdehmsFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15571, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteSecondString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteSecondString(false, false) from a long, matching
     * ymdhmseShortString(long).
     */
    public static String ymdehmsShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15575, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteSecondString(false, false).build().format();
        }
    }

    /**
     * gmt then monthDayYearHourMinuteString(true).
     */
    @Deprecated
    public static String ymdhmFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayYearHourMinuteString(true).build().format();
    }

    /**
     * gmt then monthDayYearHourMinuteString(false).
     */
    @Deprecated
    public static String ymdhmShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayYearHourMinuteString(false).build().format();
    }

    /**
     * gmt then weekMonthDayYearHourMinuteString(true, true).
     */
    @Deprecated
    public static String ymdhmeFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayYearHourMinuteString(true, true).build().format();
    }

    /**
     * gmt then weekMonthDayYearHourMinuteString(false, false).
     */
    @Deprecated
    public static String ymdhmeShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayYearHourMinuteString(false, false).build().format();
    }

    /**
     * gmt then monthDayYearHourMinuteSecondString(true).
     */
    @Deprecated
    public static String ymdhmsFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayYearHourMinuteSecondString(true).build().format();
    }

    /**
     * gmt then monthDayYearHourMinuteSecondString(false).
     */
    @Deprecated
    public static String ymdhmsShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).monthDayYearHourMinuteSecondString(false).build().format();
    }

    /**
     * Same chain as ymdehmsFullString(long), reached through a separate proxy integer.
     */
    public static String ymdhmseFullString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15572, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteSecondString(true, true).build().format();
        }
    }

    /**
     * Same chain as ymdehmsShortString(long).
     */
    public static String ymdhmseShortString(long timeStamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeStamp)}, null, changeQuickRedirect, true, 15576, new Class[]{Long.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new DateTimeFormatter.Builder(timeStamp).weekMonthDayYearHourMinuteSecondString(false, false).build().format();
        }
    }

    /**
     * DateTime overload of dFullString: dayString(true) with no proxy check.
     */
    @Deprecated
    public static String dFullString(DateTime dateTime) {
        return new DateTimeFormatter.Builder(dateTime).dayString(true).build().format();
    }

    /**
     * dayString(false) on an L10nDate-based builder; the L10nDate helpers take no gmt, and this
     * class sets no zone or locale on them.
     */
    public static String dShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15627, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).dayString(false).build().format();
        }
    }

    /**
     * weekString(true) for an L10nDate.
     */
    public static String eFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15597, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekString(true).build().format();
        }
    }

    /**
     * weekString(false) for an L10nDate.
     */
    public static String eShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15599, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekString(false).build().format();
        }
    }

    /**
     * weekDayString(true) for an L10nDate.
     */
    public static String edFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15621, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekDayString(true).build().format();
        }
    }

    /**
     * weekDayString(false) for an L10nDate.
     */
    public static String edShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15623, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekDayString(false).build().format();
        }
    }

    /**
     * hourMinuteString() for an L10nDate, the string twin of hmStringArray.
     */
    public static String hmString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15601, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).hourMinuteString().build().format();
        }
    }

    /**
     * weekHourMinuteString(true) for an L10nDate; hmeFullStringArray parses the same selection.
     */
    public static String hmeFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15582, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteString(true).build().format();
        }
    }

    /**
     * weekHourMinuteString(false) for an L10nDate.
     */
    public static String hmeShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15586, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteString(false).build().format();
        }
    }

    /**
     * hourMinuteSecondString() for an L10nDate.
     */
    public static String hmsString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15604, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).hourMinuteSecondString().build().format();
        }
    }

    /**
     * weekHourMinuteSecondString(true) for an L10nDate.
     */
    public static String hmseFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15590, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * weekHourMinuteSecondString(false) for an L10nDate.
     */
    public static String hmseShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15594, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * monthString(true) for an L10nDate.
     */
    public static String mFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15609, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthString(true).build().format();
        }
    }

    /**
     * monthString(false) for an L10nDate.
     */
    public static String mShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15611, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthString(false).build().format();
        }
    }

    /**
     * monthDayString(true) for an L10nDate.
     */
    public static String mdFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15520, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayString(true).build().format();
        }
    }

    /**
     * monthDayString(false) for an L10nDate.
     */
    public static String mdShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15522, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayString(false).build().format();
        }
    }

    /**
     * weekMonthDayString(true, true) for an L10nDate.
     */
    public static String mdeFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15524, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayString(false, false) for an L10nDate.
     */
    public static String mdeShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15526, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayString(false, false).build().format();
        }
    }

    /**
     * monthDayHourMinuteString(true) for an L10nDate; mdhmFullStringArray returns the parsed form.
     */
    public static String mdhmFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15528, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteString(true).build().format();
        }
    }

    /**
     * monthDayHourMinuteString(false) for an L10nDate.
     */
    public static String mdhmShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15531, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteString(false).build().format();
        }
    }

    /**
     * weekMonthDayHourMinuteString(true, true) for an L10nDate.
     */
    public static String mdhmeFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15614, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayHourMinuteString(true, true).build().format();
        }
    }

    /**
     * gmt then weekMonthDayHourMinuteString(false, false), unproxied; the no-zone long overload of
     * the same name does go through the proxy.
     */
    @Deprecated
    public static String mdhmeShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayHourMinuteString(false, false).build().format();
    }

    /**
     * monthDayHourMinuteSecondString(true) for an L10nDate.
     */
    public static String mdhmsFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15534, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * monthDayHourMinuteSecondString(false) for an L10nDate.
     */
    public static String mdhmsShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15537, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * yearString() for an L10nDate.
     */
    public static String yString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15607, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).yearString().build().format();
        }
    }

    /**
     * monthYearString(true) for an L10nDate.
     */
    public static String ymFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15540, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthYearString(true).build().format();
        }
    }

    /**
     * monthYearString(false) for an L10nDate.
     */
    public static String ymShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15542, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthYearString(false).build().format();
        }
    }

    /**
     * monthDayYearString(true) for an L10nDate.
     */
    public static String ymdFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15544, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearString(true).build().format();
        }
    }

    /**
     * monthDayYearString(false) for an L10nDate.
     */
    public static String ymdShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15546, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearString(false).build().format();
        }
    }

    /**
     * weekMonthDayYearString(true, true) for an L10nDate.
     */
    public static String ymdeFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15560, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayYearString(false, false) for an L10nDate.
     */
    public static String ymdeShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15562, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearString(false, false).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteString(true) for an L10nDate.
     */
    public static String ymdhmFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15548, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteString(true).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteString(false) for an L10nDate.
     */
    public static String ymdhmShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15551, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteString(false).build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteString(true, true) for an L10nDate.
     */
    public static String ymdhmeFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15565, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteString(false, false) for an L10nDate.
     */
    public static String ymdhmeShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15569, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteString(false, false).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteSecondString(true) for an L10nDate.
     */
    public static String ymdhmsFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15554, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteSecondString(true).build().format();
        }
    }

    /**
     * monthDayYearHourMinuteSecondString(false) for an L10nDate.
     */
    public static String ymdhmsShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15557, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).monthDayYearHourMinuteSecondString(false).build().format();
        }
    }

    /**
     * weekMonthDayHourMinuteString(false, false) for an L10nDate; mdhmeShortStringArray parses the
     * same selection.
     */
    public static String mdhmeShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15618, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayHourMinuteString(false, false).build().format();
        }
    }

    /**
     * gmt then weekMonthDayYearHourMinuteSecondString(true, true), unproxied.
     */
    @Deprecated
    public static String ymdhmseFullString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayYearHourMinuteSecondString(true, true).build().format();
    }

    /**
     * gmt then weekMonthDayYearHourMinuteSecondString(false, false), unproxied.
     */
    @Deprecated
    public static String ymdhmseShortString(long timeStamp, int gmt) {
        return new DateTimeFormatter.Builder(timeStamp).timeZoneForSecondsFromUTC(gmt).weekMonthDayYearHourMinuteSecondString(false, false).build().format();
    }

    /**
     * DateTime twin of customString(long, ...): positive tokens are appended in order, others
     * skipped, e.g. {0, 7} appends only 7; a null language keeps the builder's locale, and an
     * explicit null token array throws on length.
     */
    public static String customString(DateTime dateTime, Locale language, int... timeTokens) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTime, language, timeTokens}, null, changeQuickRedirect, true, 15629, new Class[]{DateTime.class, Locale.class, int[].class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            DateTimeFormatter.Builder builder = new DateTimeFormatter.Builder(dateTime);
            for (int i = 0; i < timeTokens.length; i++) {
                if (timeTokens[i] > 0) {
                    builder.append(timeTokens[i]);
                }
            }
            if (language != null) {
                builder.withLocale(language);
            }
            return builder.build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteSecondString(true, true) for an L10nDate; ymdhmseFullStringArray
     * returns the parsed form instead.
     */
    public static String ymdhmseFullString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15573, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteSecondString(true, true).build().format();
        }
    }

    /**
     * weekMonthDayYearHourMinuteSecondString(false, false) for an L10nDate, the string counterpart
     * of ymdhmseShortStringArray.
     */
    public static String ymdhmseShortString(L10nDate l10nDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l10nDate}, null, changeQuickRedirect, true, 15577, new Class[]{L10nDate.class});
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return new L10nDateTimeFormatter.Builder(l10nDate).weekMonthDayYearHourMinuteSecondString(false, false).build().format();
        }
    }
}
