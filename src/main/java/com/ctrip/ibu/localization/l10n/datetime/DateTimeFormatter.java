/*
 * Turns a timestamp or Joda DateTime into localized date and time text. Builder methods OR bits
 * into a flag, and build() asks DateTimeKeyManager for the string resource id matching that
 * combination; that id leads to a SimpleDateFormat pattern fetched through Shark under app id
 * 6002. Month, weekday and AM/PM names also come from Shark, are cached per locale in
 * DateTimeCache and are applied as DateFormatSymbols before formatting. An unmatched flag or any
 * exception while formatting is traced and yields a formatter holding the empty string, while
 * having neither a timestamp nor a DateTime throws. format() then post-processes the stored text
 * for the current locale.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.shark.sharkeditor.EditKeyStore;
import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditor;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.ctrip.ibu.localization.shark.util.SharkTrace;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.util.LogcatUtil;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateTimeFormatter {

  /**
   * Formatted text, or the empty string when build() failed; format() may rewrite it in place.
   */
  private String timeString;

  public DateTimeFormatter(String timeString) {
    this.timeString = timeString;
  }

  /**
   * Strips the field itself rather than a copy, so later calls return the stripped text; for
   * example in en_AU "10:30 a.m." becomes "10:30 am", and any other locale gets the text
   * unchanged.
   */
  public String format() {
    String currentLocale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
    // es_ES and en_AU drop the dots from the formatted text
    if (!TextUtils.isEmpty(timeString) && timeString.contains(".")
        && ("es_ES".equals(currentLocale) || "en_AU".equals(currentLocale))) {
      timeString = timeString.replace(".", "");
    }
    return timeString;
  }

  /**
   * Collects format flags, the instant and an optional locale; flags only accumulate, so a builder
   * used for several build() calls keeps every flag added so far.
   */
  public static class Builder {

    /**
     * Shark keys whose values are comma-separated name lists, all looked up under APPID with the
     * target locale.
     */
    static final String FULLMONTHNAME = "key.l10n.datetime.month.names";
    static final String SHORTMONTHNAME = "key.l10n.datetime.month.names.abbreviations";
    static final String FULLWEEKNAME = "key.l10n.datetime.weekday.names";
    static final String SHORTWEEKNAME = "key.l10n.datetime.weekday.names.abbreviations";
    /**
     * AM and PM labels, used only when both resolve to non-empty text.
     */
    static final String TWELVEAMNAME = "key.l10n.datetime.am";
    static final String TWELVEPMNAME = "key.l10n.datetime.pm";
    static final String APPID = "6002";

    /**
     * Bitmask of DateTimeKeyModel flags; bits are only ever ORed in, so yearString() followed by
     * monthString(false) leaves FLAG_YEAR and FLAG_MONTH both set.
     */
    int flag;

    /**
     * -1 marks an unset timestamp, so a timestamp of exactly -1 ms is treated as absent and the
     * DateTime is used instead.
     */
    long timeStamp = -1L;

    /**
     * Given by the DateTime constructor or derived in build(); when a timestamp is set, build()
     * replaces it.
     */
    DateTime dateTime = null;

    /**
     * Null means the current IBU locale drives pattern lookup, symbols and the formatter locale;
     * only a non-null locale gets its patterns cached.
     */
    Locale locale = null;

    /**
     * Offset in seconds, -1 meaning unset; it is applied only when the builder holds a timestamp,
     * e.g. 28800 gives a fixed zone of +08:00.
     */
    int timeZoneForSecondsFromUTC = -1;

    /**
     * Fixed at construction: true only when configuration allows 12-hour time and the stored
     * preference is exactly "12"; it adds FLAG_MERIDIEM in the hour-based methods and decides
     * whether localized AM/PM labels are applied.
     */
    private boolean useTwelve = false;

    public Builder(long timestamp) {
      this.timeStamp = timestamp;
      // Read once here, so a preference change after construction does not affect this builder.
      useTwelve = Shark.getConfiguration().getCanUseTwelveTimeFormat()
          && TextUtils.equals(I10nStoreManager.get(Shark.getContext()).getTimeFormatPreference(), "12");
    }

    public Builder(DateTime dateTime) {
      this.dateTime = dateTime;
      useTwelve = Shark.getConfiguration().getCanUseTwelveTimeFormat()
          && TextUtils.equals(I10nStoreManager.get(Shark.getContext()).getTimeFormatPreference(), "12");
    }

    /**
     * Starts from default-locale symbols and overrides them with Shark name lists; the first call
     * for a locale fetches and caches those lists, later calls copy them from DateTimeCache
     * without asking Shark.
     */
    private DateFormatSymbols getDateFormatSymbols(String locale, boolean need24) {
      DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();

      DateTimeCache.TypeName typeName = DateTimeCache.typeNameMap.get(locale);
      if (typeName == null) {

        typeName = new DateTimeCache.TypeName();

        Map<String, Object> options = new HashMap<>();
        options.put(SharkAttributesKey.AppID, APPID);
        options.put(SharkAttributesKey.Locale, locale);

        String full_month = Shark.getString(FULLMONTHNAME, options);
        String short_month = Shark.getString(SHORTMONTHNAME, options);
        String full_week = Shark.getString(FULLWEEKNAME, options);
        String short_week = Shark.getString(SHORTWEEKNAME, options);
        String amName = Shark.getString(TWELVEAMNAME, options);
        String pmName = Shark.getString(TWELVEPMNAME, options);
        if (!TextUtils.isEmpty(full_month)) {
          // Months map to indices 0 to 11, matching Calendar.JANUARY being 0, so this list needs
          // no padding.
          String[] months = full_month.split(",");
          dateFormatSymbols.setMonths(months);
          typeName.fullMonthName = months;
        }
        if (!TextUtils.isEmpty(full_week)) {
          // Calendar.SUNDAY is 1, so weekday arrays are indexed from 1; the leading comma adds an
          // empty element 0, e.g. seven names "Sunday,...,Saturday" split into eight entries with
          // "" first.
          String[] weeks = ("," + full_week).split(",");
          dateFormatSymbols.setWeekdays(weeks);
          typeName.fullWeekName = weeks;
        }
        if (!TextUtils.isEmpty(short_month)) {
          String[] shortMonths = short_month.split(",");
          dateFormatSymbols.setShortMonths(shortMonths);
          typeName.shortMonthName = shortMonths;
        }
        if (!TextUtils.isEmpty(short_week)) {
          // Same one-based padding as the full weekday names.
          String[] weeks = ("," + short_week).split(",");
          dateFormatSymbols.setShortWeekdays(weeks);
          typeName.shortWeekName = weeks;
        }
        // If only one label resolves, neither is stored, and the cached ampmName stays null.
        if (!TextUtils.isEmpty(amName) && !TextUtils.isEmpty(pmName)) {
          String[] amPm = new String[]{amName, pmName};
          typeName.ampmName = amPm;
          // Labels are cached whichever mode is asked, but set on the symbols only when the caller
          // passes true, which build() does with useTwelve.
          if (need24) {
            dateFormatSymbols.setAmPmStrings(amPm);
          }
        }
        // The entry is stored even when some lists came back empty, so Shark is not asked again
        // for this locale while the entry stays in the map.
        DateTimeCache.typeNameMap.put(locale, typeName);
      } else {
        // Cache hit: copies the stored arrays onto fresh symbols without asking Shark.
        dateFormatSymbols.setMonths(typeName.fullMonthName);
        dateFormatSymbols.setShortMonths(typeName.shortMonthName);
        dateFormatSymbols.setWeekdays(typeName.fullWeekName);
        dateFormatSymbols.setShortWeekdays(typeName.shortWeekName);
        if (need24 && typeName.ampmName != null) {
          dateFormatSymbols.setAmPmStrings(typeName.ampmName);
        }
      }

      return dateFormatSymbols;
    }

    private void setUpSymbol(SimpleDateFormat simpleDateFormat, boolean need24) {
      // The cache key is the explicit locale's toString(), such as "en_US", or else the current
      // IBU locale string.
      String locale = this.locale == null ? IBULocaleManager.getInstance().getCurrentLocale().getLocale() : this.locale.toString();
      DateFormatSymbols dateFormatSymbols = getDateFormatSymbols(locale, need24);
      simpleDateFormat.setDateFormatSymbols(dateFormatSymbols);
    }

    /**
     * 追加 flag
     *
     * @param flag key
     * @return the result
     */
    public Builder append(int flag) {
      this.flag |= flag;
      // The AM/PM bit is added only when the argument equals FLAG_HOUR exactly; a combined value
      // such as FLAG_HOUR | FLAG_MINUTE adds no FLAG_MERIDIEM even in 12-hour mode.
      if (flag == DateTimeKeyModel.FLAG_HOUR && useTwelve) {
        this.flag |= DateTimeKeyModel.FLAG_MERIDIEM;
      }
      return this;
    }

    /**
     * 指定时区的偏移量
     *
     * @param timeZoneForSecondsFromUTC 时区偏移量
     */
    public Builder timeZoneForSecondsFromUTC(int timeZoneForSecondsFromUTC) {
      // Stored as given in seconds; build() multiplies it by 1000 for Joda and ignores it when the
      // builder was created from a DateTime.
      this.timeZoneForSecondsFromUTC = timeZoneForSecondsFromUTC;
      return this;
    }

    public Builder withLocale(Locale locale) {
      // Overrides the current locale for the pattern, the formatter locale and the name symbols.
      this.locale = locale;
      return this;
    }

    public DateTimeFormatter build() {
      DateTimeKeyModel dateTimeKeyModel = new DateTimeKeyModel();
      dateTimeKeyModel.flag = flag;

      int resId = DateTimeKeyManager
          .getInstance()
          .selectModelStringResId(dateTimeKeyModel);
      // -1 means no model matched the flag combination; the miss is logged and traced with the
      // inputs, and an empty formatter is returned instead of throwing.
      if (resId == -1) {
        LogcatUtil.e("DateTimeFormatter", "no such DateTimeKeyModel found, check appended flag!");
        Map<String, Object> options = new HashMap<>();
        options.put("flag", dateTimeKeyModel.flag);
        options.put("timeStamp", timeStamp);
        options.put("dateTime", dateTime == null ? "" : dateTime);
        options.put("timeZone", TimeZone.getDefault().toString());
        SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", options);
        return new DateTimeFormatter("");
      }

      // A timestamp wins over a DateTime passed to the constructor.
      if (timeStamp != -1) {
        if (timeZoneForSecondsFromUTC != -1) {
          // Example: 3600 seconds becomes 3,600,000 ms, a fixed +01:00 zone.
          dateTime = new DateTime(timeStamp, DateTimeZone.forOffsetMillis(timeZoneForSecondsFromUTC * 1000));
        } else {
          dateTime = new DateTime(timeStamp);
        }
      }
      // This check sits outside the try block, so the exception reaches the caller untraced.
      if (dateTime == null) {
        throw new RuntimeException("no timeStamp or dateTime found!");
      }

      try {
        String pattern;
        if (locale == null) {
          // No explicit locale: the pattern comes straight from Shark by resource id and is not
          // cached here.
          pattern = Shark.getStringWithAppid(
              APPID,
              resId
          );
        } else {
          // Cache key is locale text followed by the id, e.g. "ja_JP" and 42 give "ja_JP42".
          String key = new StringBuilder(locale.toString()).append(resId).toString();
          // An empty cached value counts as a miss, so an empty Shark result is looked up again on
          // the next call.
          if (TextUtils.isEmpty(DateTimeCache.patternValueMap.get(key))) {
            Map<String, Object> options = new HashMap<>();
            options.put(SharkAttributesKey.AppID, APPID);
            options.put(SharkAttributesKey.Locale, locale.toString());

            // The resource string for resId serves as the Shark key.
            pattern = Shark.getString(
                Shark.getContext().getString(resId),
                options
            );
            DateTimeCache.patternValueMap.put(key, pattern);
          } else {
            pattern = DateTimeCache.patternValueMap.get(key);
          }
        }

        // While the editor float view is open, an entry keyed by the raw pattern is removed; the
        // formatted result is registered after formatting.
        if (SharkEditor.INSTANCE.getFloatViewOpen()) {
          SharkEditor.INSTANCE.getValuesMap().remove(pattern);
        }

        // Only the instant is taken here; the zone is applied to the formatter below.
        Date date = new Date(dateTime.getMillis());

        IBULocale ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();

        Locale defaultLocale;

        // Applies only without withLocale: some language codes format with the configured default
        // locale, the rest with the current system locale.
        if (Shark.getConfiguration().useArabicNumberForLanguageCode(ibuLocale.getLauangeCode())) {
          defaultLocale = LocaleUtil.getLocaleByLocaleStr(Shark.getConfiguration().getDefaultLocale());
        } else {
          defaultLocale = IBULocaleManager.getInstance().getCurrentLocale().getSystemLocale();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(
            pattern,
            locale == null ? defaultLocale : locale);

        // Without this the formatter would use the device zone, and the zone from
        // timeZoneForSecondsFromUTC or from the given DateTime would be lost.
        sdf.setTimeZone(dateTime.getZone().toTimeZone());

        // Overrides the names the formatter locale supplied with Shark's month, weekday and, in
        // 12-hour mode, AM/PM names.
        setUpSymbol(sdf, useTwelve);
        String result = sdf.format(date);
        // Registers the result under the Shark key of resId, its current value and the locale
        // string.
        if (SharkEditor.INSTANCE.getFloatViewOpen()) {
          SharkEditor.INSTANCE.getValuesMap().put(
              result,
              new EditKeyStore(
                  APPID,
                  Shark.getContext().getString(resId),
                  Shark.getString(Shark.getContext().getString(resId)),
                  locale == null ? IBULocaleManager.getInstance().getCurrentLocale().getLocale() : locale.toString(),
                  false
              )
          );
        }
        return new DateTimeFormatter(result);
      } catch (Exception e) {
        Map<String, Object> options = new HashMap<>();
        options.put("flag", dateTimeKeyModel.flag);
        options.put("error", e.toString());
        options.put("timeStamp", timeStamp);
        options.put("dateTime", dateTime == null ? "" : dateTime);
        options.put("timeZone", TimeZone.getDefault().toString());
        SharkTrace.INSTANCE.debugTrace("key.shark.timeFormat", options);
        return new DateTimeFormatter("");
      }
    }

    /**
     * 用来表示一周之中的星期几（如星期五）；
     * full 为 true 时，为完整（如“星期五”），
     * false 时为缩写（如“五”）
     */
    public Builder weekString(boolean full) {
      // FLAG_WEEK is always set; FLAG_FULL_WEEK is added for full names, and passing false never
      // removes an earlier full bit.
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
      }
      flag |= DateTimeKeyModel.FLAG_WEEK;

      return this;
    }

    /**
     * 用来表示日（如31）
     */
    public Builder dayString(boolean full) {
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_DAY;
      }
      flag |= DateTimeKeyModel.FLAG_DAY;

      return this;
    }

    public Builder hourMinuteString() {
      // Adds FLAG_MERIDIEM itself in 12-hour mode, unlike yearString() and the other date-only
      // methods.
      flag |= DateTimeKeyModel.FLAG_HOUR;
      flag |= DateTimeKeyModel.FLAG_MINUTE;
      if (useTwelve) {
        flag |= DateTimeKeyModel.FLAG_MERIDIEM;
      }
      return this;
    }

    public Builder hourMinuteSecondString() {
      flag |= DateTimeKeyModel.FLAG_HOUR;
      flag |= DateTimeKeyModel.FLAG_MINUTE;
      flag |= DateTimeKeyModel.FLAG_SECOND;
      if (useTwelve) {
        flag |= DateTimeKeyModel.FLAG_MERIDIEM;
      }
      return this;
    }

    /**
     * 用来表示月份（如10）
     * full 为 true 时为月份的全称
     */

    public Builder monthString(boolean full) {
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      flag |= DateTimeKeyModel.FLAG_MONTH;

      return this;
    }

    /**
     * 用来表示一周之中的星期几（如星期五）；
     * full 为true时，为完整（如“星期五”），
     * false为缩写（如“五”）
     */

    public Builder weekDayString(boolean full) {
      // Unlike weekString(), this also sets FLAG_DAY, so the resulting flag differs.
      flag |= DateTimeKeyModel.FLAG_WEEK;

      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
      }

      flag |= DateTimeKeyModel.FLAG_DAY;
      return this;
    }

    /**
     * 用来表示月和日
     */

    public Builder monthDayString(boolean full) {
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      flag |= DateTimeKeyModel.FLAG_MONTH;
      flag |= DateTimeKeyModel.FLAG_DAY;

      return this;
    }

    /**
     * 用来表示年份（如2012）
     */

    public Builder yearString() {
      flag |= DateTimeKeyModel.FLAG_YEAR;

      return this;
    }

    /**
     * 用来表示年份和月份（如2012年10月）
     */

    public Builder monthYearString(boolean full) {
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      flag |= DateTimeKeyModel.FLAG_YEAR;
      flag |= DateTimeKeyModel.FLAG_MONTH;

      return this;
    }

    /**
     * 用来表示星期几和月日
     */

    public Builder weekMonthDayString(boolean full, boolean fullWeek) {
      // The two booleans act independently: full sets FLAG_FULL_MONTH and fullWeek sets
      // FLAG_FULL_WEEK.
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }

      if (fullWeek) {
        flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
      }
      flag |= DateTimeKeyModel.FLAG_MONTH;
      flag |= DateTimeKeyModel.FLAG_DAY;
      flag |= DateTimeKeyModel.FLAG_WEEK;

      return this;
    }

    /**
     * 用来表示年月和日(month/day/year)
     */

    public Builder monthDayYearString(boolean full) {
      if (full) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      flag |= DateTimeKeyModel.FLAG_YEAR;
      flag |= DateTimeKeyModel.FLAG_MONTH;
      flag |= DateTimeKeyModel.FLAG_DAY;

      return this;
    }

    /**
     * Week plus time of day; no month, day or year bits are set.
     */
    public Builder weekHourMinuteSecondString(boolean fullWeek) {
      if (fullWeek) {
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

    public Builder weekHourMinuteString(boolean fullWeek) {
      if (fullWeek) {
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
     * Same date bits as monthDayString plus hour and minute, with FLAG_MERIDIEM in 12-hour mode.
     */
    public Builder monthDayHourMinuteString(boolean fullMonth) {
      if (fullMonth) {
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

    public Builder monthDayHourMinuteSecondString(boolean fullMonth) {
      if (fullMonth) {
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

    public Builder monthDayYearHourMinuteString(boolean fullMonth) {
      if (fullMonth) {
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

    public Builder monthDayYearHourMinuteSecondString(boolean fullMonth) {
      if (fullMonth) {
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

    /**
     * 用来表示星期、月、日、时分（如10月1日上午11:35）
     */

    public Builder weekMonthDayHourMinuteString(boolean fullMonth, boolean fullWeek) {
      if (fullMonth) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      if (fullWeek) {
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

    /**
     * 用来表示年月和日(week month/day/year)
     * <p/>
     * fullWeek --- 星期是否取全称
     */

    public Builder weekMonthDayYearString(boolean fullMonth, boolean fullWeek) {
      if (fullMonth) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      if (fullWeek) {
        flag |= DateTimeKeyModel.FLAG_FULL_WEEK;
      }
      // Date-only, so no FLAG_MERIDIEM is added even in 12-hour mode.
      flag |= DateTimeKeyModel.FLAG_YEAR;
      flag |= DateTimeKeyModel.FLAG_MONTH;
      flag |= DateTimeKeyModel.FLAG_DAY;
      flag |= DateTimeKeyModel.FLAG_WEEK;

      return this;
    }

    /**
     * 用来表示年月日和时分(week month/day/year hour:minute)
     * <p/>
     * fullWeek --- 星期是否取全称
     */

    public Builder
    weekMonthDayYearHourMinuteString(boolean fullMonth, boolean fullWeek) {
      if (fullMonth) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      if (fullWeek) {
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

    /**
     * Sets all date and time bits except FLAG_FULL_DAY, plus the optional full-name bits.
     */
    public Builder weekMonthDayYearHourMinuteSecondString(boolean fullMonth, boolean fullWeek) {
      if (fullMonth) {
        flag |= DateTimeKeyModel.FLAG_FULL_MONTH;
      }
      if (fullWeek) {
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

  }
}
