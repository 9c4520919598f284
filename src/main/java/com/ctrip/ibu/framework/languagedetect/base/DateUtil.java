/*
 * Decides whether a whole string reads as a date, month, weekday or time written in the current
 * locale's style. isCorrectDate reads the locale string from IBULocaleManager and hands the value
 * to one nested parser: Chinese for "zh", Japanese for "ja", and the English month-first list for
 * the listed en_ locales; any other locale gives false. Each parser compiles its regex list once
 * in a static block and returns true on the first pattern that matches the full input, so list
 * order changes how many patterns are tried, not the answer. Each method first asks PatchProxy,
 * and when it reports isSupported that result is returned instead.
 */
package com.ctrip.ibu.framework.languagedetect.base;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {


    /**
     * Each pattern starts with a lazy .*? and has no end anchor, so any text may come before the
     * date, but because findDates uses matches() the date part must run to the end of the input.
     */
    public static class ChineseDateParser {

        /**
         * \d covers only ASCII digits here, so full-width digits such as ２０２４年 do not match; the
         * year needs exactly four digits and month and day one or two, with no range check, so
         * 13月40日 still passes.
         */
        private static final String YEAR_PATTERN = "(?:\\d{4}年)"; // 年
        private static final String MONTH_PATTERN = "(?:\\d{1,2}月)"; // 月
        private static final String DAY_PATTERN = "(?:\\d{1,2}日)"; // 日
        /**
         * Accepts 星期 or 週 followed by 一 to 六 or 日; 天 is not in the class, so 星期天 does not match.
         */
        private static final String WEEKDAY_PATTERN = "(?:(?:星期|週)[一二三四五六日])"; // 星期几标记
        /**
         * The optional ASCII or full-width comma and whitespace let the time follow the date
         * directly or after a separator; hours must be two digits, so 9:30 fails where 09:30
         * passes, and seconds are optional.
         */
        private static final String TIME_PATTERN = "(?:[,，]?\\s*\\d{2}:\\d{2}(?::\\d{2})?)"; // 时间

        // 全角括号中的星期，或以空白分隔的星期
        private static final String WEEKDAY_WITH_BRACKETS =
                "(?:（(?:(?:星期|週)[一二三四五六日])）" +
                        "|\\s+(?:(?:星期|週)[一二三四五六日]))";

        /**
         * Filled by the static block below, which runs after this initializer, and afterwards only
         * read by findDates.
         */
        private static final List<Pattern> DATE_PATTERNS_D_M = new ArrayList<>();

        static {

            // 完整日期、时间、星期（包括括号配对）
            String FULL_DATE_PATTERN = ".*?" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "\\s*" + TIME_PATTERN;
            // Example: 出发：2024年5月1日（星期三）08:30 matches, as .*? lazily takes the prefix, then year,
            // month, day, the full-width bracketed weekday and the time reach the end; ASCII
            // brackets are not accepted in this parser.
            DATE_PATTERNS_D_M.add(Pattern.compile(FULL_DATE_PATTERN));

            // 日期 + 星期匹配（括号配对）带括号
            String DATE_WITH_WEEKDAY_PATTERN_2 = ".*?" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_WEEKDAY_PATTERN_2));

            String DATE_WITH_TIME_PATTERN = ".*?" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + "\\s*" + TIME_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_TIME_PATTERN));

            // 日期匹配 (year + month + day)
            String DATE_PATTERN = ".*?" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_PATTERN));

            // 日期匹配 (year + month)
            String DATE_MONTH_PATTERN = ".*?" + YEAR_PATTERN + MONTH_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_MONTH_PATTERN));

            // 日期 + 星期 + 时间匹配（括号配对）
            String DATE_WITH_WEEKDAY_PATTERN = ".*?" + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "\\s*" + TIME_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_WEEKDAY_PATTERN));


            String DATE_WITH_WEEKDAY_PATTERN_3 = ".*?" + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_WEEKDAY_PATTERN_3));

            // 月日 + 时间匹配
            String DATE_PATTERN_MD_TIME = ".*?" + MONTH_PATTERN + DAY_PATTERN + "\\s*" + TIME_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_PATTERN_MD_TIME));

            // 月日匹配
            String MONTH_PATTERN_PATTERN = ".*?" + MONTH_PATTERN + DAY_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(MONTH_PATTERN_PATTERN));

            // 日 + 星期匹配
            String DAY_WITH_WEEKDAY_PATTERN = ".*?" + DAY_PATTERN + WEEKDAY_WITH_BRACKETS;
            DATE_PATTERNS_D_M.add(Pattern.compile(DAY_WITH_WEEKDAY_PATTERN));

            // 星期 + 时间匹配
            String WEEKDAY_TIME_PATTERN = ".*?" + WEEKDAY_PATTERN + TIME_PATTERN;
            // TIME_PATTERN brings its own optional comma and spaces, so both 星期三 08:30 and
            // 星期三，08:30 match.
            DATE_PATTERNS_D_M.add(Pattern.compile(WEEKDAY_TIME_PATTERN));

            // 单独的星期匹配
            String SINGLE_WEEKDAY_PATTERN = ".*?" + WEEKDAY_PATTERN;
            // Any input ending in a weekday passes, e.g. 本周星期五.
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_WEEKDAY_PATTERN));

            // 单独的月份匹配
            String SINGLE_MONTH_PATTERN = ".*?" + MONTH_PATTERN;
            // Any text ending in one or two digits plus 月 passes, e.g. 下个月是5月.
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_MONTH_PATTERN));

            // 单独的日匹配
            String SINGLE_DAY_PATTERN = ".*?" + DAY_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_DAY_PATTERN));

            // 单独的时间匹配
            String SINGLE_TIME_PATTERN = ".*?\\d{2}:\\d{2}(?::\\d{2})?";
            // The broadest tail check: any text ending in HH:MM or HH:MM:SS passes, e.g. 起飞时间
            // 08:30.
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_TIME_PATTERN));

        }

        /**
         * Handed to every PatchProxy.proxy call in this class; the outer class and the other
         * nested classes each declare their own.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Returns true on the first pattern whose matches() covers the whole input, false when
         * none does; an empty string fails every pattern, since each needs at least one digit or
         * weekday character.
         */
        public static boolean findDates(String input) {
            // When PatchProxy reports isSupported, its result is returned and the regex scan is
            // skipped; each method in this file passes its own number.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 15086,
                    new Class[]{String.class});
            if (patchProxyResult.isSupported) {
                return (Boolean) patchProxyResult.result;
            }

            for (Pattern pattern : DATE_PATTERNS_D_M) {
                // Without DOTALL the leading .*? cannot cross a line break, so a date preceded by
                // text on an earlier line does not match any pattern.
                Matcher matcher = pattern.matcher(input);
                if (matcher.matches()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Unlike the Chinese parser, every pattern here is anchored with ^ and $, so no leading text
     * is allowed and the whole input must be the date, e.g. 2024年5月1日(水) 10:00.
     */
    public static class JapaneseDateParser {

        private static final String YEAR_PATTERN = "(?:\\d{4}年)"; // 年
        private static final String MONTH_PATTERN = "(?:\\d{1,2}月)"; // 月
        private static final String DAY_PATTERN = "(?:\\d{1,2}日)"; // 日
        /**
         * The short form below is a single kanji that is also used for month and day, so
         * SHORT_WEEKDAY_PATTERN makes a lone 月 or 日 count as a date.
         */
        private static final String WEEKDAY_PATTERN = "(?:[月火水木金土日]曜日)"; // 日本的曜日格式
        private static final String WEEKDAY_SHORT = "[月火水木金土日]"; // 简写形式
        private static final String TIME_PATTERN = "(?:[,，]?\\s*\\d{2}:\\d{2}(?::\\d{2})?)"; // 时间

        // 匹配括号中的星期格式（(月) 或 （月）），或以空白分隔的曜日
        private static final String WEEKDAY_WITH_BRACKETS =
                "(?:\\s*[(（]" + WEEKDAY_SHORT + "[)）]|\\s+" + WEEKDAY_PATTERN + ")";

        private static final List<Pattern> DATE_PATTERNS_D_M = new ArrayList<>();

        static {
            // 完整日期、时间、星期（包括括号配对）
            String FULL_DATE_PATTERN = "^" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "\\s*" + TIME_PATTERN + "$";
            // Each bracket side is its own class, [(（] and [)）], so half- and full-width may mix,
            // e.g. 2024年5月1日(水）10:00 matches; a full weekday name needs leading whitespace
            // instead, as in 5月1日 水曜日.
            DATE_PATTERNS_D_M.add(Pattern.compile(FULL_DATE_PATTERN));

            // 日期 + 星期匹配（括号配对）
            String DATE_WITH_WEEKDAY_PATTERN_2 = "^" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_WEEKDAY_PATTERN_2));

            String DATE_WITH_TIME_PATTERN = "^" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + "\\s*" + TIME_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_TIME_PATTERN));

            // 日期匹配 (年 + 月 + 日)
            String DATE_PATTERN = "^" + YEAR_PATTERN + MONTH_PATTERN + DAY_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_PATTERN));

            // 日期匹配 (年 + 月)
            String DATE_MONTH_PATTERN = "^" + YEAR_PATTERN + MONTH_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_MONTH_PATTERN));

            // 年单独匹配
            String DATE_YEAR_PATTERN = "^" + YEAR_PATTERN + "$";
            // A year alone, e.g. 2024年, also counts as a date.
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_YEAR_PATTERN));

            // 日期 + 星期 + 时间匹配（括号配对）
            String DATE_WITH_WEEKDAY_PATTERN = "^" + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "\\s*" + TIME_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_WEEKDAY_PATTERN));


            String DATE_WITH_WEEKDAY_PATTERN_3 = "^" + MONTH_PATTERN + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_WITH_WEEKDAY_PATTERN_3));

            // 月日 + 时间匹配
            String DATE_PATTERN_MD_TIME = "^" + MONTH_PATTERN + DAY_PATTERN + "\\s*" + TIME_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DATE_PATTERN_MD_TIME));

            // 月日匹配
            String SINGLE_MONTH_PATTERN = "^" + MONTH_PATTERN + DAY_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_MONTH_PATTERN));

            // 日 + 星期匹配
            String DAY_WITH_WEEKDAY_PATTERN = "^" + DAY_PATTERN + WEEKDAY_WITH_BRACKETS + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(DAY_WITH_WEEKDAY_PATTERN));

            // 星期 + 时间匹配
            String WEEKDAY_TIME_PATTERN = "^(?:" + WEEKDAY_PATTERN + "|" + WEEKDAY_SHORT + ")[,，]\\s*\\d{2}:\\d{2}(?::\\d{2})?$";
            // Unlike the Chinese form, the comma is required here, so 水曜日, 10:00 and 水，10:00 match
            // but 水曜日 10:00 does not.
            DATE_PATTERNS_D_M.add(Pattern.compile(WEEKDAY_TIME_PATTERN));

            // 纯星期匹配
            String SINGLE_WEEKDAY_PATTERN = "^" + WEEKDAY_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_WEEKDAY_PATTERN));

            // 简单星期匹配
            String SHORT_WEEKDAY_PATTERN = "^" + WEEKDAY_SHORT + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(SHORT_WEEKDAY_PATTERN));

            // 单独月份
            String SINGLE_MONTH_MATCHING = "^" + MONTH_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_MONTH_MATCHING));


            // 单独时间匹配
            String SINGLE_TIME_MATCHING = "^\\d{2}:\\d{2}(?::\\d{2})?$";
            // Hours must be two digits, so 10:00 and 10:00:30 match but 9:00 does not.
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_TIME_MATCHING));

            // 单独日匹配
            String SINGLE_DAY_MATCHING = "^" + DAY_PATTERN + "$";
            DATE_PATTERNS_D_M.add(Pattern.compile(SINGLE_DAY_MATCHING));
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Same first-match scan as the Chinese parser; an empty string fails because every
         * anchored pattern needs at least one character.
         */
        public static boolean findDates(String input) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 15090, new Class[]{String.class});
            if (patchProxyResult.isSupported) {
                return (Boolean) patchProxyResult.result;
            }

            for (Pattern pattern : DATE_PATTERNS_D_M) {
                Matcher matcher = pattern.matcher(input);
                if (matcher.matches()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Month and weekday names are matched case-sensitively, so 'March 5' and 'Mar 5' pass while
     * 'march 5' fails; findDatesMD scans the month-first list.
     */
    public static class EnglishDateParser {


        /**
         * Must stay index-aligned with MONTHS_SHORT and be declared above MONTH_PATTERN: static
         * fields initialize in textual order, so buildMonthPattern would find null arrays if these
         * came later.
         */
        private static final String[] MONTHS_FULL = {
                "January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"
        };

        private static final String[] MONTHS_SHORT = {
                "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        };

        /**
         * Paired by index with WEEKDAYS_SHORT in the same way as the month arrays.
         */
        private static final String[] WEEKDAYS_FULL = {
                "Monday", "Tuesday", "Wednesday", "Thursday",
                "Friday", "Saturday", "Sunday"
        };

        private static final String[] WEEKDAYS_SHORT = {
                "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"
        };

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Joins each full name with its abbreviation into one capturing alternation,
         * (January|Jan|February|Feb|...|December|Dec): i=0 appends January|Jan, i=1 appends
         * |February|Feb; MONTHS_SHORT is read by the full array's index, so it must be at least as
         * long.
         */
        private static String buildMonthPattern() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15087, new Class[0]);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }

            StringBuilder monthPattern = new StringBuilder("(");
            for (int i = 0; i < MONTHS_FULL.length; i++) {
                // The separator goes before every entry but the first, so no empty alternative
                // appears that could match nothing.
                if (i > 0) monthPattern.append("|");
                monthPattern.append(MONTHS_FULL[i]);
                monthPattern.append("|");
                monthPattern.append(MONTHS_SHORT[i]);
            }
            monthPattern.append(")");
            return monthPattern.toString();
        }

        private static String buildWeekdayPattern() {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15088, new Class[0]);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }

            StringBuilder weekdayPattern = new StringBuilder("(");
            for (int i = 0; i < WEEKDAYS_FULL.length; i++) {
                if (i > 0) weekdayPattern.append("|");
                weekdayPattern.append(WEEKDAYS_FULL[i]);
                weekdayPattern.append("|");
                weekdayPattern.append(WEEKDAYS_SHORT[i]);
            }
            weekdayPattern.append(")");
            return weekdayPattern.toString();
        }

        private static final String MONTH_PATTERN = buildMonthPattern(); // 月份
        /**
         * The day is optional, so 'March ' with a trailing space satisfies MD_Y_PATTERN: \s+ takes
         * the space and the empty group ends the match.
         */
        private static final String DAY_PATTERN = "(\\d{1,2})?"; // 日
        /**
         * Optional comma, optional spaces, then four digits; in MD_Y_FULL_PATTERN this lets 'Mar
         * 5, 2024' match, with ', 2024' taken here.
         */
        private static final String YEAR_PATTERN = "(,?\\s*\\d{4})?"; // 年
        private static final String WEEKDAY_PATTERN = buildWeekdayPattern(); // 星期
        /**
         * Optional as a whole; where a pattern begins with it, the following ,?\s+ still needs
         * whitespace, so '09:30 Mar 5' matches TMD_PATTERN while without the time the input would
         * have to open with a space.
         */
        private static final String TIME_PATTERN = "(\\d{2}:\\d{2}(?::\\d{2})?)?"; // 时分秒


        private static final List<Pattern> DATE_PATTERNS_M_D = new ArrayList<>();
        private static final List<Pattern> DATE_PATTERNS_D_M = new ArrayList<>();

        static {

            // 月 + 日
            String MD_Y_PATTERN = MONTH_PATTERN + "\\s+" + DAY_PATTERN;
            // 'Mar 5' matches: the alternation takes Mar, \s+ the space and DAY_PATTERN the 5;
            // 'Mar 32' also passes since the day is only counted in digits.
            DATE_PATTERNS_M_D.add(Pattern.compile(MD_Y_PATTERN));

            // 星期 + 月 + 日
            String SMD_Y_PATTERN = WEEKDAY_PATTERN + ",?\\s+" + MONTH_PATTERN + "\\s+" + DAY_PATTERN;
            DATE_PATTERNS_M_D.add(Pattern.compile(SMD_Y_PATTERN));

            // 时间 + 月 + 日
            String TMD_PATTERN = TIME_PATTERN + ",?\\s+" + MONTH_PATTERN + "\\s+" + DAY_PATTERN;
            DATE_PATTERNS_M_D.add(Pattern.compile(TMD_PATTERN));

            // 月 + 年
            String MD_Y_MONTH_YEAR_PATTERN = MONTH_PATTERN + "\\s+\\d{4}";
            // Month and a bare four-digit year, e.g. 'May 2024'.
            DATE_PATTERNS_M_D.add(Pattern.compile(MD_Y_MONTH_YEAR_PATTERN));

            // 月 + 日 + 年
            String MD_Y_FULL_PATTERN = MONTH_PATTERN + "\\s+" + DAY_PATTERN + YEAR_PATTERN;
            DATE_PATTERNS_M_D.add(Pattern.compile(MD_Y_FULL_PATTERN));

            // 时间 + 月 + 日 + 年
            String TMD_Y_PATTERN = TIME_PATTERN + ",?\\s+" + MONTH_PATTERN + "\\s+" + DAY_PATTERN + YEAR_PATTERN;
            DATE_PATTERNS_M_D.add(Pattern.compile(TMD_Y_PATTERN));

            // 星期 + 月 + 日 + 年
            String SMD_Y_FULL_PATTERN = WEEKDAY_PATTERN + ",?\\s+" + MONTH_PATTERN + "\\s+" + DAY_PATTERN + YEAR_PATTERN;
            DATE_PATTERNS_M_D.add(Pattern.compile(SMD_Y_FULL_PATTERN));

            // 时间 + 星期 + 月 + 日 + 年
            String FULL_M_PATTERN = TIME_PATTERN + ",?\\s+" + WEEKDAY_PATTERN + ",?\\s+" + MONTH_PATTERN + "\\s+" + DAY_PATTERN + YEAR_PATTERN;
            // Longest month-first form, e.g. '09:30, Mon, Mar 5, 2024': time, comma and space,
            // weekday, comma and space, then month, day and year.
            DATE_PATTERNS_M_D.add(Pattern.compile(FULL_M_PATTERN));

            // 时间
            String TIME_Y_PATTERN = "\\d{2}:\\d{2}(?::\\d{2})?";
            // A bare HH:MM or HH:MM:SS; one-digit hours fail.
            DATE_PATTERNS_M_D.add(Pattern.compile(TIME_Y_PATTERN));

            // 时间 + 星期
            String TIME_W_PATTERN = TIME_PATTERN + ",?\\s+" + WEEKDAY_PATTERN;
            DATE_PATTERNS_M_D.add(Pattern.compile(TIME_W_PATTERN));

            // 星期
            String WEEKDAY_PATTERN_PATTERN = "^" + WEEKDAY_PATTERN + "$";
            // The ^ and $ add nothing under matches(), which already requires the whole input.
            DATE_PATTERNS_M_D.add(Pattern.compile(WEEKDAY_PATTERN_PATTERN));

            // 月份
            String MONTH_PATTERN_PATTERN = "^" + MONTH_PATTERN + "$";
            DATE_PATTERNS_M_D.add(Pattern.compile(MONTH_PATTERN_PATTERN));

            // 星期 + 日
            String DAY_WITH_WEEKDAY_PATTERN = WEEKDAY_PATTERN + ",?\\s+" + DAY_PATTERN;
            // Weekday then optional day, e.g. 'Friday 13' or 'Fri, 13'; with the day empty, 'Fri '
            // with a trailing space also passes.
            DATE_PATTERNS_M_D.add(Pattern.compile(DAY_WITH_WEEKDAY_PATTERN));


            // 日 + 月
            String DM_PATTERN = DAY_PATTERN + "\\s+" + MONTH_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DM_PATTERN));

            // 星期 + 日 + 月 (例如 "Mon, 1 Jan")
            String DWM_PATTERN = WEEKDAY_PATTERN + ",\\s*" + DAY_PATTERN + "\\s+" + MONTH_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DWM_PATTERN));

            // 日 + 月 + 时间
            String DMT_PATTERN = DAY_PATTERN + "\\s+" + MONTH_PATTERN + TIME_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DMT_PATTERN));


            String M_Y_PATTERN = MONTH_PATTERN + "\\s+" + "(,?\\s*\\d{4})?";
            DATE_PATTERNS_D_M.add(Pattern.compile(M_Y_PATTERN));

            // 日 + 月 + 年
            String D_M_Y_PATTERN = DAY_PATTERN + "\\s+" + MONTH_PATTERN + "\\s+" + "(,?\\s*\\d{4})?";
            DATE_PATTERNS_D_M.add(Pattern.compile(D_M_Y_PATTERN));

            // 日 + 月 + 年 + 时间
            String D_M_Y_FULL_PATTERN = DAY_PATTERN + "\\s+" + MONTH_PATTERN + "\\s+" + "(,?\\s*\\d{4})?" + TIME_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(D_M_Y_FULL_PATTERN));


            // 星期 + 日 + 月 + 年
            String DMYW_PATTERN = WEEKDAY_PATTERN + ",\\s*" + DAY_PATTERN + "\\s+" + MONTH_PATTERN + "\\s+" + YEAR_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DMYW_PATTERN));

            // 星期 + 日 + 月 + 年 + 时间
            String DMWY_PATTERN = WEEKDAY_PATTERN + ",\\s*" + DAY_PATTERN + "\\s+" + MONTH_PATTERN + "(?:,\\s*" + YEAR_PATTERN + ")?" + TIME_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DMWY_PATTERN));

            // 星期 + 时间
            String DWT_PATTERN = WEEKDAY_PATTERN + ",\\s*\\d{2}:\\d{2}(?::\\d{2})?";
            DATE_PATTERNS_D_M.add(Pattern.compile(DWT_PATTERN));

            // 星期
            String DWT_WEEK_PATTERN = WEEKDAY_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DWT_WEEK_PATTERN));

            // 月
            String DMT_MONTH_PATTERN = MONTH_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DMT_MONTH_PATTERN));

            // 时间
            String DMT_TIME_PATTERN = "\\d{2}:\\d{2}(?::\\d{2})?";
            DATE_PATTERNS_D_M.add(Pattern.compile(DMT_TIME_PATTERN));

            // 年
            String DMT_Y_PATTERN = YEAR_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(DMT_Y_PATTERN));

            // 星期 + 日
            String SMD_S_PATTERN = WEEKDAY_PATTERN + ",\\s*" + DAY_PATTERN;
            DATE_PATTERNS_D_M.add(Pattern.compile(SMD_S_PATTERN));


        }

        /**
         * Returns true when any month-first pattern spans the whole input; an empty string fails,
         * as every pattern in that list needs a name, whitespace or a time.
         */
        public static boolean findDatesMD(String input) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 15089, new Class[]{String.class});
            if (patchProxyResult.isSupported) {
                return (Boolean) patchProxyResult.result;
            }

            for (Pattern pattern : DATE_PATTERNS_M_D) {
                Matcher matcher = pattern.matcher(input);
                if (matcher.matches()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picks the parser by exact string equality on the locale value, so "zh" goes to the Chinese
     * parser while any other spelling, such as "zh_HK" or "fr", reaches default and returns false.
     */
    public static boolean isCorrectDate(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 15085,
                new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }

        // Read on each call, so a locale change applies to the next check with nothing cached
        // here.
        String language = IBULocaleManager.getInstance().getCurrentLocale().getLocale();

        switch (language) {
            case "zh":
                return ChineseDateParser.findDates(value);
            case "ja":
                return JapaneseDateParser.findDates(value);
            case "en_AE":
            case "en_AU":
            case "en_BE":
            case "en_CA":
            case "en_GB":
            case "en_HK":
            case "en_ID":
            case "en_IE":
            case "en_IL":
            case "en_MY":
            case "en_NZ":
            case "en_PH":
            case "en_SA":
            case "en_SG":
            case "en_TH":
            case "en_US":
            case "en_XX":
                // Each listed English locale scans the month-first list, so 'Mar 5' returns true
                // and '5 Mar' false for all of them.
                return EnglishDateParser.findDatesMD(value);
            default:
                return false;
        }

    }




}
