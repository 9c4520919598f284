/*
 * Formats an L10nDate into a localized date-time string. Builder collects bit flags for the fields
 * to show (year, month, day, week, hour, minute, second, meridiem). build() turns the combined
 * flags into a pattern resource id through DateTimeKeyManager, fetches the localized pattern text
 * through Shark, and formats the timestamp with a SimpleDateFormat. That formatter's month,
 * weekday and am/pm names come from Shark strings cached per locale in DateTimeCache. parseArray()
 * reuses build() and format(), then splits the output around the am/pm marker. Flag methods and
 * withLocale() must be called before build() or parseArray() to take effect.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.entity.DateParseEntity;
import com.ctrip.ibu.localization.l10n.entity.DateParseType;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.shark.sharkeditor.EditKeyStore;
import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditor;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.ctrip.ibu.localization.shark.util.SharkTrace;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps one already formatted date-time string. Each failure path in Builder.build() returns an
 * instance holding the empty string, so callers get "" rather than an exception.
 */
public class L10nDateTimeFormatter {

    /**
     * Result text produced by Builder.build(); format() may overwrite it in place.
     */
    private String timeString;
    private static final String TAG = "L10nDateTimeFormatter";
    public static ChangeQuickRedirect changeQuickRedirect;

    public L10nDateTimeFormatter(String dateTimeString) {
        this.timeString = dateTimeString;
    }

    /**
     * Returns the stored string after a per-locale cleanup. Because the field itself is rewritten,
     * a second call returns the same value as the first.
     */
    public String format() {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped; the same guard opens the other proxied methods here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15632, new Class[]{});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String localeString = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        // Only es_ES and en_AU are cleaned, and only when the text actually holds a dot; for
        // example "3 p.m." becomes "3 pm". An empty or null string is returned untouched.
        if (!TextUtils.isEmpty(timeString) && timeString.contains(".") &&
                ("es_ES".equals(localeString) || "en_AU".equals(localeString))) {
            timeString = timeString.replace(".", "");
        }
        return timeString;
    }

    /**
     * Accumulates format flags for one date. Each flag method ORs bits into flag and returns this,
     * so calls chain and their bits combine into one key that selects a single pattern.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Bitmask of DateTimeKeyModel flags; bits are only ever added, never cleared, so a reused
         * builder keeps earlier selections.
         */
        int flag;
        L10nDate l10nDate;
        /**
         * Computed once in the constructor; every hour-bearing flag method reads it to decide
         * whether FLAG_MERIDIEM is added, and build() passes it on so localized am/pm names are
         * installed.
         */
        boolean useTwelve;

        /**
         * App id sent with every Shark lookup made by this builder.
         */
        static final String APPID = "6002";

        /**
         * Shark keys for comma-separated name lists (weekdays, months) and the single am and pm
         * markers, fetched in getDateFormatSymbols and getDateParseEntities.
         */
        static final String SHORTWEEKNAME = "key.l10n.datetime.weekday.names.abbreviations";
        static final String FULLWEEKNAME = "key.l10n.datetime.weekday.names";
        static final String SHORTMONTHNAME = "key.l10n.datetime.month.names.abbreviations";
        static final String FULLMONTHNAME = "key.l10n.datetime.month.names";
        static final String TWELVEPMNAME = "key.l10n.datetime.pm";
        static final String TWELVEAMNAME = "key.l10n.datetime.am";

        /**
         * Explicit locale from withLocale(); null means the current app locale is used for
         * patterns, names and am/pm markers.
         */
        Locale locale = null;

        public Builder(L10nDate date) {
            this.useTwelve = false;
            l10nDate = date;
            // Twelve-hour output needs all three conditions: the Shark configuration allows it,
            // the stored time format preference is exactly "12", and the date does not force
            // twenty-four-hour time.
            useTwelve = Shark.getConfiguration().getCanUseTwelveTimeFormat() && TextUtils.equals(I10nStoreManager.get(Shark.getContext()).getTimeFormatPreference(), "12") && !date.isForceUseTwentyFour();
        }

        /**
         * Decides which marker actually sits at startIndex. It trims the remaining text and tests
         * am first, then pm, returning "" when neither prefix matches. Example: before "10:30 PM",
         * startIndex 6, markers "AM"/"PM" gives "PM".
         */
        private String determineMatchingLocaleIndicator(String before, int startIndex, String amIndicator, String pmIndicator) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{before, new Integer(startIndex), amIndicator, pmIndicator}, this, changeQuickRedirect, false, 15639, new Class[]{String.class, Integer.TYPE, String.class, String.class});
            if (proxyResult.isSupported) { return (String) proxyResult.result; }
            String afterText = before.substring(startIndex).trim();
            if (afterText.startsWith(amIndicator)) {
                return amIndicator;
            } else {
                if (afterText.startsWith(pmIndicator)) {
                    return pmIndicator;
                } else {
                    return "";
                }
            }
        }

        /**
         * Returns the first position of the am marker, or if absent the first position of the pm
         * marker, or -1 when the text holds neither. The am marker is always searched first.
         */
        private static int findIndexInDate(String before, String amIndicator, String pmIndicator) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{before, amIndicator, pmIndicator}, null, changeQuickRedirect, true, 15638, new Class[]{String.class, String.class, String.class});
            if (proxyResult.isSupported) { return ((Integer) proxyResult.result).intValue(); }
            int index = before.indexOf(amIndicator);
            if (index != -1) {
                return index;
            } else {
                index = before.indexOf(pmIndicator);
                if (index != -1) {
                    return index;
                } else {
                    return -1;
                }
            }
        }

        /**
         * Builds DateFormatSymbols for a locale string from Shark name lists. The first call per
         * locale fetches and splits the strings and stores them in the shared
         * DateTimeCache.typeNameMap; later calls copy the cached arrays. Names absent from Shark
         * leave the default symbols untouched only on that first call.
         */
        private DateFormatSymbols getDateFormatSymbols(String localeString, boolean use12) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localeString, new Byte(use12 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15635, new Class[]{String.class, Boolean.TYPE});
            if (proxyResult.isSupported) { return (DateFormatSymbols) proxyResult.result; }
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
            // The cache is static and keyed only by locale string, so all builders share it and a
            // locale's names are fetched from Shark once.
            DateTimeCache.TypeName typeName = DateTimeCache.typeNameMap.get(localeString);
            if (typeName == null) {
                typeName = new DateTimeCache.TypeName();
                Map localeMap = new HashMap<>();
                localeMap.put(SharkAttributesKey.AppID, APPID);
                localeMap.put(SharkAttributesKey.Locale, localeString);
                String fullMonth = Shark.getString(FULLMONTHNAME, localeMap);
                String shortMonth = Shark.getString(SHORTMONTHNAME, localeMap);
                String fullWeekday = Shark.getString(FULLWEEKNAME, localeMap);
                String shortWeekday = Shark.getString(SHORTWEEKNAME, localeMap);
                String amString = Shark.getString(TWELVEAMNAME, localeMap);
                String pmString = Shark.getString(TWELVEPMNAME, localeMap);

                if (!TextUtils.isEmpty(fullMonth)) {
                    // Months are split on commas with no padding, since month arrays are indexed
                    // from Calendar.JANUARY, which is 0.
                    String[] locale_fullMonth = fullMonth.split(",");
                    dateFormatSymbols.setMonths(locale_fullMonth);
                    typeName.fullMonthName = locale_fullMonth;
                }
                if (!TextUtils.isEmpty(fullWeekday)) {
                    // 前面补一个空项，星期数组从 Calendar.SUNDAY (1) 开始索引
                    String[] locale_fullWeekDay = ("," + fullWeekday).split(",");
                    dateFormatSymbols.setWeekdays(locale_fullWeekDay);
                    typeName.fullWeekName = locale_fullWeekDay;
                }
                if (!TextUtils.isEmpty(shortMonth)) {
                    String[] locale_shortMonth = shortMonth.split(",");
                    dateFormatSymbols.setShortMonths(locale_shortMonth);
                    typeName.shortMonthName = locale_shortMonth;
                }
                if (!TextUtils.isEmpty(shortWeekday)) {
                    // Short weekdays get the same leading empty slot as full weekdays. For example
                    // ",Sun,Mon,Tue,Wed,Thu,Fri,Sat" splits into eight entries with "Sun" at index
                    // 1.
                    String[] locale_shortWeekDay = ("," + shortWeekday).split(",");
                    dateFormatSymbols.setShortWeekdays(locale_shortWeekDay);
                    typeName.shortWeekName = locale_shortWeekDay;
                }
                // Am/pm are cached as a pair only when both strings are present, and are cached
                // whatever use12 says, so a later twelve-hour call for the same locale still finds
                // them.
                if (!TextUtils.isEmpty(amString) && !TextUtils.isEmpty(pmString)) {
                    typeName.ampmName = new String[]{amString, pmString};
                    // In twenty-four-hour mode the locale's default am/pm strings are left in
                    // place, since the pattern should not print them anyway.
                    if (use12) {
                        dateFormatSymbols.setAmPmStrings(typeName.ampmName);
                    }
                }
                // Stored after all fields are filled, so a later hit sees whatever subset was
                // available at first load.
                DateTimeCache.typeNameMap.put(localeString, typeName);
            } else {
                dateFormatSymbols.setMonths(typeName.fullMonthName);
                dateFormatSymbols.setShortMonths(typeName.shortMonthName);
                dateFormatSymbols.setWeekdays(typeName.fullWeekName);
                dateFormatSymbols.setShortWeekdays(typeName.shortWeekName);
                if (use12) {
                    // Am/pm may be missing from the cache when either Shark string was empty on
                    // the first load, so this case is skipped rather than passing null.
                    if (typeName.ampmName != null) {
                        dateFormatSymbols.setAmPmStrings(typeName.ampmName);
                    }
                }
            }
            return dateFormatSymbols;
        }

        /**
         * Splits dateStr into typed pieces and appends them to dateParseEntities, which is also
         * returned. Nothing is added unless dateTypeList holds MERIDIEM. Example with markers
         * "AM"/"PM": "10:30 PM" yields ("10:30 ", NONE) and ("PM", MERIDIEM); the empty tail is
         * dropped.
         */
        private List<DateParseEntity> getDateParseEntities(List<DateParseType> dateTypeList, List<DateParseEntity> dateParseEntities, String format, String dateStr) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dateTypeList, dateParseEntities, format, dateStr}, this, changeQuickRedirect, false, 15637, new Class[]{List.class, List.class, String.class, String.class});
            if (proxyResult.isSupported) { return (List<DateParseEntity>) proxyResult.result; }
            try {
                if (dateTypeList.contains(DateParseType.MERIDIEM)) {
                    // A format with no 'a' character has no meridiem field, so the whole string
                    // becomes one NONE entity.
                    int index = format.indexOf("a");
                    if (index != -1) {
                        Map localeMap = new HashMap<>();
                        localeMap.put(SharkAttributesKey.AppID, APPID);
                        // Without an explicit locale the lookup omits the Locale attribute and
                        // Shark resolves the markers for its current locale.
                        if (locale != null) {
                            localeMap.put(SharkAttributesKey.Locale, locale.toString());
                        }
                        String amIndicator = Shark.getString(TWELVEAMNAME, localeMap);
                        String pmIndicator = Shark.getString(TWELVEPMNAME, localeMap);
                        int startIndex = findIndexInDate(dateStr, amIndicator, pmIndicator);
                        // When neither marker occurs in the text, the output cannot be split and
                        // is kept whole as one NONE entity.
                        if (startIndex != -1) {
                            String indicatorString = determineMatchingLocaleIndicator(dateStr, startIndex, amIndicator, pmIndicator);
                            String[] split = splitDateString(dateStr, startIndex, indicatorString);
                            String beforeTimeString = split[0];
                            // Empty text before or after the marker is skipped, so the list holds
                            // between one and three entries.
                            if (beforeTimeString.length() > 0) {
                                dateParseEntities.add(new DateParseEntity(split[0], DateParseType.NONE));
                            }
                            dateParseEntities.add(new DateParseEntity(split[1], DateParseType.MERIDIEM));
                            String afterTimeString = split[2];
                            if (afterTimeString.length() > 0) {
                                dateParseEntities.add(new DateParseEntity(split[2], DateParseType.NONE));
                            }
                        } else {
                            dateParseEntities.add(new DateParseEntity(dateStr, DateParseType.NONE));
                        }
                    } else {
                        dateParseEntities.add(new DateParseEntity(dateStr, DateParseType.NONE));
                    }
                }
            } catch (Exception e) {
                LogcatUtil.e(TAG, e.toString());
                Map<String, Object> extras = new HashMap<>();
                extras.put("error", e.toString());
                if (l10nDate != null) {
                    extras.put("timeStamp", l10nDate.getTimeStamp());
                    extras.put("timeZone", String.valueOf(l10nDate.getZone()));
                }
                extras.put("formatString", format);
                extras.put("dateString", dateStr);
                if (locale != null) extras.put("locale", locale.toString());
                SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", extras);
            }
            return dateParseEntities;
        }

        /**
         * Replaces the formatter's names with the Shark-localized ones for the builder locale, or
         * for the current app locale when none was set.
         */
        private void setUpSymbol(SimpleDateFormat simpleDateFormat, boolean use12) {
            if (PatchProxy.proxy(new Object[]{simpleDateFormat, new Byte(use12 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15634, new Class[]{SimpleDateFormat.class, Boolean.TYPE}).isSupported) {
                return;
            }
            String localeString = locale == null ? IBULocaleManager.getInstance().getCurrentLocale().getLocale() : locale.toString();
            DateFormatSymbols dateFormatSymbols = getDateFormatSymbols(localeString, use12);
            simpleDateFormat.setDateFormatSymbols(dateFormatSymbols);
        }

        /**
         * Returns [text before marker, marker, text after marker]. Example: "10:30 PM", startIndex
         * 6, indicator "PM" gives endIndex 8 and ["10:30 ", "PM", ""]. An empty indicator yields
         * an empty middle and splits the text at startIndex.
         */
        private String[] splitDateString(String originalDateString, int startIndex, String indicator) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originalDateString, new Integer(startIndex), indicator}, this, changeQuickRedirect, false, 15640, new Class[]{String.class, Integer.TYPE, String.class});
            if (proxyResult.isSupported) { return (String[]) proxyResult.result; }
            int endIndex = startIndex + indicator.length();
            String[] result = new String[3];
            result[0] = originalDateString.substring(0, startIndex);
            result[1] = indicator;
            result[2] = originalDateString.substring(endIndex);
            return result;
        }

        /**
         * Adds arbitrary flag bits. FLAG_MERIDIEM is added in twelve-hour mode only when afs
         * equals FLAG_HOUR exactly, not when the hour bit comes combined with others.
         */
        public Builder append(int afs) {
            flag |= afs;
            if (afs == DateTimeKeyModel.FLAG_HOUR) {
                if (useTwelve) {
                    flag |= DateTimeKeyModel.FLAG_MERIDIEM;
                }
            }
            return this;
        }

        /**
         * Resolves the accumulated flags to a pattern, formats the date's timestamp in its zone,
         * and wraps the text. Unknown flag combinations, a missing date and any thrown exception
         * all return a formatter holding "".
         */
        public L10nDateTimeFormatter build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15633, new Class[]{});
            if (proxyResult.isSupported) { return (L10nDateTimeFormatter) proxyResult.result; }
            DateTimeKeyModel model = new DateTimeKeyModel();
            model.flag = flag;
            int i18nDatetimePatternKey = DateTimeKeyManager.getInstance().selectModelStringResId(model);
            // -1 means no registered pattern matches this exact flag combination; the flag value
            // is traced to help locate the missing entry.
            if (i18nDatetimePatternKey == -1) {
                LogcatUtil.e(TAG, "no such DateTimeKeyModel found, check appended flag!");
                Map<String, Object> extras = new HashMap<>();
                extras.put("flag", model.flag);
                if (l10nDate != null) {
                    extras.put("timeStamp", l10nDate.getTimeStamp());
                    extras.put("timeZone", String.valueOf(l10nDate.getZone()));
                }
                SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", extras);
                return new L10nDateTimeFormatter("");
            } else {
                if (l10nDate == null) {
                    LogcatUtil.e(TAG, "no l10nDate found!");
                    return new L10nDateTimeFormatter("");
                }
                try {
                    String format;
                    if (locale == null) {
                        format = Shark.getStringWithAppid(APPID, i18nDatetimePatternKey);
                    } else {
                        // The cache key is the locale string followed by the resource id, e.g.
                        // "en_US" and 123 give "en_US123"; the map is shared with parseArray().
                        String cacheKey = new StringBuilder(locale.toString()).append(i18nDatetimePatternKey).toString();
                        // An empty cached value counts as a miss, so an empty Shark result is
                        // fetched again on the next call rather than reused.
                        if (TextUtils.isEmpty(DateTimeCache.patternValueMap.get(cacheKey))) {
                            Map localeMap = new HashMap<>();
                            localeMap.put(SharkAttributesKey.AppID, APPID);
                            localeMap.put(SharkAttributesKey.Locale, locale.toString());
                            format = Shark.getString((Shark.getContext().getString(i18nDatetimePatternKey)), localeMap);
                            DateTimeCache.patternValueMap.put(cacheKey, format);
                        } else {
                            format = DateTimeCache.patternValueMap.get(cacheKey);
                        }
                    }
                    SharkEditor sharkEditor = SharkEditor.INSTANCE;
                    // While the Shark editor overlay is open, any entry keyed by the pattern text
                    // is removed before the formatted output is registered below.
                    if (sharkEditor.getFloatViewOpen()) {
                        sharkEditor.getValuesMap().remove(format);
                    }
                    SimpleDateFormat simpleDateFormat;
                    String dateString;
                    Date date = new Date(l10nDate.getTimeStamp());
                    IBULocale ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();
                    // Languages configured for Arabic digits are formatted with the configured
                    // default locale, so digits follow that locale instead of the system locale.
                    Locale useLocale = Shark.getConfiguration().useArabicNumberForLanguageCode(ibuLocale.getLauangeCode())
                            ? LocaleUtil.getLocaleByLocaleStr(Shark.getConfiguration().getDefaultLocale())
                            : IBULocaleManager.getInstance().getCurrentLocale().getSystemLocale();
                    // An explicit builder locale always wins over the computed one.
                    simpleDateFormat = new SimpleDateFormat(format, locale != null ? locale : useLocale);
                    // A date without a zone is formatted in the device default zone.
                    TimeZone zone = l10nDate.getZone() != null ? l10nDate.getZone() : TimeZone.getDefault();
                    simpleDateFormat.setTimeZone(zone);
                    // Symbols must be installed after the formatter is constructed, because the
                    // constructor sets the locale's own symbols and this call overwrites them with
                    // the Shark names.
                    setUpSymbol(simpleDateFormat, useTwelve);
                    dateString = simpleDateFormat.format(date);
                    // The editor maps the rendered text back to its pattern key, so an on-screen
                    // date string can be traced to the key that produced it.
                    if (sharkEditor.getFloatViewOpen()) {
                        ConcurrentHashMap<String, EditKeyStore> valuesMap = sharkEditor.getValuesMap();
                        EditKeyStore store = new EditKeyStore(
                                APPID,
                                Shark.getContext().getString(i18nDatetimePatternKey),
                                Shark.getString(Shark.getContext().getString(i18nDatetimePatternKey), new Object[0]),
                                locale == null ? IBULocaleManager.getInstance().getCurrentLocale().getLocale() : locale.toString()
                                , false);
                        valuesMap.put(dateString, store);
                    }
                    return new L10nDateTimeFormatter(dateString);
                } catch (Exception e) {
                    LogcatUtil.e(TAG, e.toString());
                    Map<String, Object> extras = new HashMap<>();
                    extras.put("flag", model.flag);
                    extras.put("error", e.toString());
                    if (l10nDate != null) {
                        extras.put("timeStamp", l10nDate.getTimeStamp());
                        extras.put("timeZone", String.valueOf(l10nDate.getZone()));
                    }
                    SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", extras);
                    return new L10nDateTimeFormatter("");
                }
            }
        }

        /**
         * Adds the day bit, plus FLAG_FULL_DAY when withMeridiem is true.
         */
        public Builder dayString(boolean withMeridiem) {
            if (withMeridiem) {
                flag |= DateTimeKeyModel.FLAG_FULL_DAY;
            }
            flag |= DateTimeKeyModel.FLAG_DAY;
            return this;
        }

        /**
         * Hour-bearing shortcuts like this one add FLAG_MERIDIEM in twelve-hour mode, so the
         * selected pattern includes the am/pm field.
         */
        public Builder hourMinuteSecondString() {
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            flag |= DateTimeKeyModel.FLAG_SECOND;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder hourMinuteString() {
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        /**
         * The withFullDay argument sets FLAG_FULL_MONTH here and in the other month-based
         * shortcuts.
         */
        public Builder monthDayHourMinuteSecondString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            flag |= DateTimeKeyModel.FLAG_SECOND;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder monthDayHourMinuteString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder monthDayString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            return this;
        }

        public Builder monthDayYearHourMinuteSecondString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            flag |= DateTimeKeyModel.FLAG_SECOND;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder monthDayYearHourMinuteString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder monthDayYearString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            return this;
        }

        public Builder monthString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_MONTH;
            return this;
        }

        public Builder monthYearString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            return this;
        }

        /**
         * Produces the date text split around its am/pm marker. The pattern is resolved the same
         * way as in build() to inspect it for 'a', and the text comes from build() and format(),
         * so es_ES and en_AU output has its dots removed before splitting.
         */
        public List<DateParseEntity> parseArray(List<DateParseType> dateTypeList) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dateTypeList}, this, changeQuickRedirect, false, 15636, new Class[]{List.class});
            if (proxyResult.isSupported) { return (List<DateParseEntity>) proxyResult.result; }
            List<DateParseEntity> dateParseEntities = new ArrayList<>();
            DateTimeKeyModel model = new DateTimeKeyModel();
            model.flag = flag;
            int i18nDatetimePatternKey = DateTimeKeyManager.getInstance().selectModelStringResId(model);
            // An unknown flag combination returns an empty list without building, and without the
            // trace that build() records.
            if (i18nDatetimePatternKey == -1) {
                LogcatUtil.e(TAG, "no such DateTimeKeyModel found, check appended flag!");
                return dateParseEntities;
            } else {
                String format;
                if (locale == null) {
                    format = Shark.getStringWithAppid(APPID, i18nDatetimePatternKey);
                } else {
                    String cacheKey = new StringBuilder(locale.toString()).append(i18nDatetimePatternKey).toString();
                    if (TextUtils.isEmpty(DateTimeCache.patternValueMap.get(cacheKey))) {
                        Map localeMap = new HashMap<>();
                        localeMap.put(SharkAttributesKey.AppID, APPID);
                        localeMap.put(SharkAttributesKey.Locale, locale.toString());
                        format = Shark.getString((Shark.getContext().getString(i18nDatetimePatternKey)), localeMap);
                        DateTimeCache.patternValueMap.put(cacheKey, format);
                    } else {
                        format = DateTimeCache.patternValueMap.get(cacheKey);
                    }
                }
                L10nDateTimeFormatter l10nDateTimeFormatter = build();
                String dateStr = l10nDateTimeFormatter.format();
                // Any build() failure yields "", which ends here with an empty list instead of
                // splitting.
                if (TextUtils.isEmpty(dateStr)) { return dateParseEntities; }
                return getDateParseEntities(dateTypeList, dateParseEntities, format, dateStr);
            }
        }

        /**
         * Sets week, day and, on request, the full week-name bit.
         */
        public Builder weekDayString(boolean withFullDay) {
            flag |= DateTimeKeyModel.FLAG_WEEK;
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_DAY;
            return this;
        }

        public Builder weekHourMinuteSecondString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_WEEK;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            flag |= DateTimeKeyModel.FLAG_SECOND;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder weekHourMinuteString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_WEEK;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        /**
         * withFullMonth controls FLAG_FULL_MONTH and withFullDay controls FLAG_FULL_WEEK; the
         * other week-and-month shortcuts below follow the same rule.
         */
        public Builder weekMonthDayHourMinuteString(boolean withFullMonth, boolean withFullDay) {
            if (withFullMonth) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            flag |= DateTimeKeyModel.FLAG_WEEK;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder weekMonthDayString(boolean withFullMonth, boolean withFullDay) {
            if (withFullMonth) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_WEEK;
            return this;
        }

        public Builder weekMonthDayYearHourMinuteSecondString(boolean withFullMonth, boolean withFullDay) {
            if (withFullMonth) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_WEEK;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            flag |= DateTimeKeyModel.FLAG_SECOND;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder weekMonthDayYearHourMinuteString(boolean withFullMonth, boolean withFullDay) {
            if (withFullMonth) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_WEEK;
            flag |= DateTimeKeyModel.FLAG_HOUR;
            flag |= DateTimeKeyModel.FLAG_MINUTE;
            if (useTwelve) {
                flag |= DateTimeKeyModel.FLAG_MERIDIEM;
            }
            return this;
        }

        public Builder weekMonthDayYearString(boolean withFullMonth, boolean withFullDay) {
            if (withFullMonth) {
                flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
            }
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_YEAR;
            flag |= DateTimeKeyModel.FLAG_MONTH;
            flag |= DateTimeKeyModel.FLAG_DAY;
            flag |= DateTimeKeyModel.FLAG_WEEK;
            return this;
        }

        public Builder weekString(boolean withFullDay) {
            if (withFullDay) {
                flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
            }
            flag |= DateTimeKeyModel.FLAG_WEEK;
            return this;
        }

        /**
         * Affects only calls made after it: pattern lookup and caching, the formatter locale, the
         * names and the am/pm markers. Passing null restores the current app locale.
         */
        public Builder withLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Adds only the year bit; chain it with other flag methods to form a combined pattern.
         */
        public Builder yearString() {
            flag |= DateTimeKeyModel.FLAG_YEAR;
            return this;
        }
    }
}
