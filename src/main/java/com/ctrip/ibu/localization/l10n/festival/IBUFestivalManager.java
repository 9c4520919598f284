/*
 * Serves festival data for the current locale. The data is fetched from the Shark
 * incremental-translation endpoint and cached in memory, keyed by locale string. There are two
 * kinds: single-day festivals (FestivalInfo), queried by day, month or year range, and date-range
 * festivals (DurationFestivalInfo), queried with yyyy-MM-dd strings. Each public query first looks
 * in its cache for the current locale and filters that list to the requested range. On a miss it
 * posts a request, turns each entry of the matching appID into a bean, caches a non-empty list and
 * answers the callback from it. Every method starts with a PatchProxy.proxy guard: when the result
 * isSupported, the method returns that result instead of running its body.
 */
package com.ctrip.ibu.localization.l10n.festival;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.datetime.L10nDate;
import com.ctrip.ibu.localization.l10n.festival.bean.DurationFestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo;
import com.ctrip.ibu.localization.network.NetworkCallBack;
import com.ctrip.ibu.localization.network.SharkHeadHelper;
import com.ctrip.ibu.localization.network.SharkUrls;
import com.ctrip.ibu.localization.shark.component.entity.Translation;
import com.ctrip.ibu.localization.shark.component.entity.TranslationContent;
import com.ctrip.ibu.localization.shark.component.entity.TranslationContentResponse;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.util.LocalizationJsonUtil;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.ctrip.ibu.localization.util.SharkDateTimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * l10n/i18n 节假日: 目前支持两种活动, 动态范围和具体日(包括独立日和跨国假日)
 */
public class IBUFestivalManager {
    /**
     * Log tag used when one duration entry fails to parse.
     */
    public static final String TAG = "ibuholidayinfo";

    /**
     * Sent as appID for single-day festivals; also used to keep only translations whose appid
     * matches in the response.
     */
    private static final String FESTIVAL_APPID = "6001";

    /**
     * The appID for range festivals, used in the request and in the response filter in the same
     * way as FESTIVAL_APPID.
     */
    private static final String DURATION_FESTIVAL_APPID = "6005";

    /**
     * Type codes for initialDate. DAY has no case in its switch, so it leaves the range unchanged.
     */
    private static final int DAY = 0;

    private static final int MONTH = 1;

    private static final int YEAR = 2;

    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * key为locale.locale
     */
    private ArrayMap<String, List<FestivalInfo>> festivalCache;
    /**
     * Holds range festivals per locale string, with each list sorted by startTs ascending. It
     * stays null until the first successful response that yields entries, and is created lazily
     * inside the network callback.
     */
    private ArrayMap<String, List<DurationFestivalInfo>> durationFestivalCache;

    /**
     * Volatile, so a thread that sees a non-null INSTANCE also sees a fully constructed object.
     */
    private static volatile IBUFestivalManager INSTANCE = null;
    private static final Object mutex = new Object();

    /**
     * Double-checked locking: the common path reads the volatile field once without locking. Only
     * when it is null does the code lock mutex, re-read it and construct, so at most one instance
     * is ever created.
     */
    public static IBUFestivalManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15651, new Class[0]);
        if (proxyResult.isSupported) {
            return (IBUFestivalManager) proxyResult.result;
        }
        IBUFestivalManager inst = INSTANCE;
        if (inst == null) {
            synchronized (mutex) {
                inst = INSTANCE;
                if (inst == null) {
                    INSTANCE = inst = new IBUFestivalManager();
                }
            }
        }
        return inst;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private IBUFestivalManager() {
    }

    /**
     * Resolves the current locale at fetch time, which is when the request is made, and delegates.
     * On a cache miss the caller has already checked the cache with the same lookup.
     */
    private void fetchFestivalV2(DateTime start, DateTime end, final OnGetFestivalCallback callback) {
        if (PatchProxy.proxy(new Object[]{start, end, callback}, this, changeQuickRedirect, false, 15659, new Class[]{DateTime.class, DateTime.class, OnGetFestivalCallback.class}).isSupported) {
            return;
        }
        String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        fetchFestivalByLocale(start, end, locale, callback);
    }

    /**
     * Posts one request for the locale. On success it rebuilds that locale's cached list and
     * answers the callback with the cached list filtered to [start, end]. A success with no usable
     * entries reports an empty list rather than a failure and leaves the cache untouched, so the
     * next query fetches again. Network failure and JSON build errors call onGetFestivalFail, and
     * nothing is cached.
     */
    private void fetchFestivalByLocale(final DateTime start, final DateTime end, final String locale, final OnGetFestivalCallback callback) {
        if (PatchProxy.proxy(new Object[]{start, end, locale, callback}, this, changeQuickRedirect, false, 15660, new Class[]{DateTime.class, DateTime.class, String.class, OnGetFestivalCallback.class}).isSupported) {
            return;
        }
        try {
            Uri uri = Uri.parse(SharkUrls.getIncrementTranslationUrl());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("head", SharkHeadHelper.getJsonHead());
            jsonObject.put("appID", FESTIVAL_APPID);
            jsonObject.put("actionVersion", "1538352000000");
            jsonObject.put("locale", locale);

            // These query parameters are the same in both fetch methods; only the appID in the
            // body differs.
            Map<String, String> params = new HashMap<>();
            params.put("businessKey", "incrQueryTrans");
            params.put("serviceCode", "16250");
            Shark.getConfiguration().getNetworkProxy().postRequest(jsonObject, uri, new NetworkCallBack() {
                @Override
                public void onResult(boolean isSuccess, @NotNull JSONObject json) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), json}, this, changeQuickRedirect, false, 15666, new Class[]{boolean.class, JSONObject.class}).isSupported) {
                        return;
                    }
                    if (isSuccess) {
                        List<FestivalInfo> tmpList = null;
                        // The cache is created lazily here, so a successful response makes the
                        // later cache checks take the non-null branch even when no entries result.
                        if (festivalCache == null) {
                            festivalCache = new ArrayMap<>();
                        }
                        // If parsing fails or translationList is missing, tmpList stays null, and
                        // the code below reports an empty success.
                        TranslationContentResponse response = LocalizationJsonUtil.fromJson(json.toString(), TranslationContentResponse.class);
                        if (response != null && response.translationList != null) {
                            List<Translation> translationList = response.translationList;
                            tmpList = new ArrayList<>();
                            for (Translation translation : translationList) {
                                // Null translations and those of other appIDs are skipped, so only
                                // single-day festival content is read.
                                if (translation != null && FESTIVAL_APPID.equals(translation.getAppid())) {
                                    List<TranslationContent> contents = translation.getContentList();
                                    if (contents != null) {
                                        for (TranslationContent content : contents) {
                                            if (content != null) {
                                                FestivalInfo festivalInfo = new FestivalInfo();
                                                // Content keys are date strings. If a key cannot be
                                                // parsed into a date, the entry is traced with its
                                                // locale and raw key and then dropped, so every
                                                // cached FestivalInfo has a non-null date.
                                                festivalInfo.date = SharkDateTimeUtil.parseString(content.getTranslationContentKey());
                                                festivalInfo.dateString = content.getTranslationContentKey();
                                                festivalInfo.locale = locale;
                                                festivalInfo.desc = content.getTranslationContentValue();
                                                if (festivalInfo.date == null) {
                                                    Map<String, Object> extend = new HashMap<>();
                                                    extend.put("locale", locale);
                                                    extend.put("dateString", festivalInfo.dateString);
                                                    Shark.getConfiguration().getLog().trace("ibu.festival.date.invalidate", extend);
                                                } else {
                                                    tmpList.add(festivalInfo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // put replaces any earlier list for the locale, so a later fetch
                        // overwrites rather than merges.
                        if (tmpList != null && !tmpList.isEmpty()) {
                            festivalCache.put(locale, tmpList);
                            if (callback != null) {
                                callback.onGetFestivalSuccess(filterFromCache(start, end, locale));
                            }
                        } else {
                            if (callback != null) {
                                callback.onGetFestivalSuccess(new ArrayList<FestivalInfo>());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onGetFestivalFail();
                        }
                    }
                }
            }, params);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onGetFestivalFail();
            }
        }
    }

    /**
     * Keeps cached entries whose date in milliseconds lies in [start, end], both ends inclusive,
     * in cache order. It relies on every cached entry having a non-null date, which the fetch
     * guarantees. It returns an empty list when there is no cache or no entry for the locale.
     */
    private List<FestivalInfo> filterFromCache(DateTime start, DateTime end, String locale) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, end, locale}, this, changeQuickRedirect, false, 15657, new Class[]{DateTime.class, DateTime.class, String.class});
        if (proxyResult.isSupported) {
            return (List<FestivalInfo>) proxyResult.result;
        }

        List<FestivalInfo> federalFestivalList = new ArrayList<>();

        if (festivalCache != null && festivalCache.containsKey(locale))

            for (FestivalInfo info : festivalCache.get(locale)) {
                // For example, with end at midnight on day 10, an entry at midnight on day 10 is
                // kept and one a millisecond later is not.
                if (info.date.getMillis() >= start.getMillis() &&
                        info.date.getMillis() <= end.getMillis()) {

                    federalFestivalList.add(info);

                }
            }

        return federalFestivalList;
    }

    /**
     * Same request flow as fetchFestivalByLocale, but each entry becomes a DurationFestivalInfo,
     * and the list is sorted by start timestamp before it is cached and filtered.
     */
    private void fetchDurationFestivalByLocale(final L10nDate start,
                                               final L10nDate end,
                                               final String locale,
                                               final OnGetDurationFestivalCallback callback) {
        if (PatchProxy.proxy(new Object[]{start, end, locale, callback}, this, changeQuickRedirect, false, 15661, new Class[]{L10nDate.class, L10nDate.class, String.class, OnGetDurationFestivalCallback.class}).isSupported) {
            return;
        }
        try {
            Uri uri = Uri.parse(SharkUrls.getIncrementTranslationUrl());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("head", SharkHeadHelper.getJsonHead());
            jsonObject.put("appID", DURATION_FESTIVAL_APPID);
            jsonObject.put("actionVersion", "1538352000000");
            jsonObject.put("locale", locale);

            Map<String, String> params = new HashMap<>();
            params.put("businessKey", "incrQueryTrans");
            params.put("serviceCode", "16250");

            Shark.getConfiguration().getNetworkProxy().postRequest(jsonObject, uri, new NetworkCallBack() {
                @Override
                public void onResult(boolean isSuccess, @NonNull JSONObject json) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), json}, this, changeQuickRedirect, false, 15667, new Class[]{boolean.class, JSONObject.class}).isSupported) {
                        return;
                    }
                    if (isSuccess) {
                        List<DurationFestivalInfo> tmpList = null;
                        if (durationFestivalCache == null) {
                            durationFestivalCache = new ArrayMap<>();
                        }

                        TranslationContentResponse response = LocalizationJsonUtil.fromJson(json.toString(), TranslationContentResponse.class);
                        if (response != null && response.translationList != null) {
                            List<Translation> translationList = response.translationList;
                            for (Translation translation : translationList) {
                                if (translation != null && DURATION_FESTIVAL_APPID.equals(translation.getAppid())) {
                                    // The list is created on the first matching translation, even
                                    // if that translation has no content. If the list then stays
                                    // empty, the code below reports empty success and does not
                                    // cache.
                                    if (tmpList == null) {
                                        tmpList = new ArrayList<>();
                                    }
                                    List<TranslationContent> contents = translation.getContentList();
                                    if (contents == null) {
                                        continue;
                                    }
                                    for (TranslationContent content : contents) {
                                        if (content != null) {
                                            // Any exception while building one entry, such as a
                                            // key with no "--" making dates[1] out of bounds, is
                                            // logged and skips only that entry.
                                            try {
                                                DurationFestivalInfo festivalInfo = new DurationFestivalInfo();
                                                festivalInfo.name = content.getTranslationContentValue();
                                                festivalInfo.locale = locale;

                                                // key format: "startDate--endDate"
                                                String[] dates = content.getTranslationContentKey().split("--");

                                                festivalInfo.startDate = dates[0];
                                                festivalInfo.endDate = dates[1];

                                                // Both ends are parsed with the same yyyy-MM-dd
                                                // pattern the public query uses, so the timestamps
                                                // compare directly with the query bounds.
                                                festivalInfo.startTs = L10nDate.generateL10nDate(festivalInfo.startDate, "yyyy-MM-dd").getTimeStamp();
                                                festivalInfo.endTs = L10nDate.generateL10nDate(festivalInfo.endDate, "yyyy-MM-dd").getTimeStamp();

                                                tmpList.add(festivalInfo);
                                            } catch (Exception e) {
                                                LogcatUtil.e(TAG, "fetchDurationFestivalByLocale: " + e);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (tmpList != null && !tmpList.isEmpty()) {
                            // Sorts ascending by startTs. Equal starts compare as 0, and
                            // Collections.sort is stable, so entries that share a start keep their
                            // response order.
                            Collections.sort(tmpList, new Comparator() {
                                @Override
                                public int compare(Object obj1, Object obj2) {
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 15668, new Class[]{Object.class, Object.class});
                                    if (proxyResult.isSupported) {
                                        return (Integer) proxyResult.result;
                                    }
                                    // Raw Comparator: this Object overload casts both arguments
                                    // and delegates to the typed overload below.
                                    return this.compare((DurationFestivalInfo) obj1, (DurationFestivalInfo) obj2);
                                }

                                // Written as explicit comparisons rather than subtraction, so
                                // differences between long timestamps cannot overflow an int.
                                public int compare(DurationFestivalInfo obj0, DurationFestivalInfo obj1) {
                                    long startTs = obj0.startTs;
                                    long otherStartTs = obj1.startTs;
                                    if (startTs < otherStartTs) {
                                        return -1;
                                    } else {
                                        return startTs == otherStartTs ? 0 : 1;
                                    }
                                }
                            });
                            // The list is sorted before caching, so later cache hits through
                            // getDurationFestivalInfo filter an already ordered list.
                            durationFestivalCache.put(locale, tmpList);
                            if (callback != null) {
                                callback.onGetDurationFestivalSuccess(filterFromCache(start, end, tmpList));
                            }
                        } else {
                            if (callback != null) {
                                callback.onGetDurationFestivalSuccess(new ArrayList<DurationFestivalInfo>());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onGetFestivalFail();
                        }
                    }
                }
            }, params);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onGetFestivalFail();
            }
        }
    }

    /**
     * Keeps entries that lie wholly inside [start, end] by timestamp and preserves list order. It
     * also drops a one-day entry that falls exactly on end. For example, with range day 1 to day
     * 10, "day10--day10" is dropped, "day9--day10" is kept and "day9--day11" is dropped. Null or
     * empty input gives an empty list.
     */
    private List<DurationFestivalInfo> filterFromCache(L10nDate start,
                                                       L10nDate end,
                                                       List<DurationFestivalInfo> cacheList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, end, cacheList}, this, changeQuickRedirect, false, 15658, new Class[]{L10nDate.class, L10nDate.class, List.class});
        if (proxyResult.isSupported) {
            return (List<DurationFestivalInfo>) proxyResult.result;
        }
        List<DurationFestivalInfo> list = new ArrayList<>();
        if (cacheList == null || cacheList.isEmpty()) {
            return list;
        }

        for (DurationFestivalInfo info : cacheList) {
            if (info == null) {
                continue;
            }
            // Rejects entries that begin before the range or end after it; partial overlaps are
            // not returned.
            if (info.startTs < start.getTimeStamp() || info.endTs > end.getTimeStamp()) {
                continue;
            }
            if (info.startTs == info.endTs && info.startTs == end.getTimeStamp()) {
                continue;
            }
            list.add(info);
        }

        return list;
    }

    /**
     * Widens a range to whole months or whole years and returns the pair as {start, end}. For
     * MONTH, an end on day 20 of a 30-day month becomes day 1, then day 1 of the next month, then
     * day 30 of the original month. Joda's with* and plus/minus methods keep the time of day, so
     * the end bound carries the input's time-of-day on the last day.
     */
    private DateTime[] initialDate(DateTime start, DateTime end, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, end, new Integer(type)}, this, changeQuickRedirect, false, 15656, new Class[]{DateTime.class, DateTime.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (DateTime[]) proxyResult.result;
        }

        switch (type) {
            case MONTH:
                start = start.withDayOfMonth(1);
                end = end.withDayOfMonth(1).plusMonths(1).minusDays(1);
                break;
            // For YEAR, the start moves to 1 January. The end moves to 1 December, plus one month
            // and minus one day, which gives 31 December of the end's year.
            case YEAR:
                start = start.withMonthOfYear(1).withDayOfMonth(1);
                end = end.withMonthOfYear(12).withDayOfMonth(1).plusMonths(1).minusDays(1);
                break;
        }
        return new DateTime[]{start, end};
    }

    /**
     * 查看某一时间段内节日信息
     */
    public void getDurationFestivalInfo(final String startDate,
                                        final String endDate,
                                        final OnGetDurationFestivalCallback callback) {
        // Both strings are parsed as yyyy-MM-dd before the cache check. On a hit the cached list
        // is filtered synchronously, and on a miss the callback is answered when the request
        // completes.
        if (PatchProxy.proxy(new Object[]{startDate, endDate, callback}, this, changeQuickRedirect, false, 15655, new Class[]{String.class, String.class, OnGetDurationFestivalCallback.class}).isSupported) {
            return;
        }
        L10nDate start = L10nDate.generateL10nDate(startDate, "yyyy-MM-dd");
        L10nDate end = L10nDate.generateL10nDate(endDate, "yyyy-MM-dd");

        String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        // The cache hit is keyed on the locale resolved here; the fetch path receives the same
        // locale explicitly.
        if (durationFestivalCache != null && durationFestivalCache.containsKey(locale)) {
            callback.onGetDurationFestivalSuccess(filterFromCache(start, end, durationFestivalCache.get(locale)));
        } else {
            fetchDurationFestivalByLocale(start, end, locale, callback);
        }
    }

    /**
     * 查看日节日信息
     */
    public void getFestivalsByDay(final DateTime startDate,
                                  final DateTime endDate,
                                  final OnGetFestivalCallback callback) {
        // Single-day query with no widening. A hit is answered synchronously before return, and a
        // miss is answered asynchronously by the fetch.
        if (PatchProxy.proxy(new Object[]{startDate, endDate, callback}, this, changeQuickRedirect, false, 15652, new Class[]{DateTime.class, DateTime.class, OnGetFestivalCallback.class}).isSupported) {
            return;
        }

        // A null cache means no successful response has arrived yet, so the call goes straight to
        // fetching.
        if (festivalCache != null) {
            String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            // The cached list for the locale is filtered to [startDate, endDate]. The callback
            // must be non-null on this path.
            if (festivalCache.containsKey(locale)) {
                initialDate(startDate, endDate, DAY);
                callback.onGetFestivalSuccess(filterFromCache(startDate, endDate, locale));
                return;
            }
        }
        fetchFestivalV2(startDate, endDate, callback);
    }

    /**
     * 查看月节日信息
     */
    public void getFestivalsByMonth(final DateTime startDate,
                                    final DateTime endDate,
                                    final OnGetFestivalCallback callback) {
        // Widens to whole months first, so the cache hit and the fetch both filter with the
        // widened range.
        if (PatchProxy.proxy(new Object[]{startDate, endDate, callback}, this, changeQuickRedirect, false, 15653, new Class[]{DateTime.class, DateTime.class, OnGetFestivalCallback.class}).isSupported) {
            return;
        }

        // range[0] is day 1 of the start's month, and range[1] is the last day of the end's month.
        DateTime[] range = initialDate(startDate, endDate, MONTH);
        if (festivalCache != null) {
            String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            if (festivalCache.containsKey(locale)) {
                // As in the day and year variants, the cached list is filtered to the inclusive
                // range before it is returned.
                callback.onGetFestivalSuccess(filterFromCache(range[0], range[1], locale));
                return;
            }
        }
        fetchFestivalV2(range[0], range[1], callback);
    }


    /**
     * 查看年节日信息
     */
    public void getFestivalsByYear(final DateTime startDate,
                                   final DateTime endDate,
                                   final OnGetFestivalCallback callback) {
        // Widens to whole calendar years first, from 1 January of the start's year to 31 December
        // of the end's year, for both the cache and fetch paths.
        if (PatchProxy.proxy(new Object[]{startDate, endDate, callback}, this, changeQuickRedirect, false, 15654, new Class[]{DateTime.class, DateTime.class, OnGetFestivalCallback.class}).isSupported) {
            return;
        }

        DateTime[] range = initialDate(startDate, endDate, YEAR);
        if (festivalCache != null) {
            String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            if (festivalCache.containsKey(locale)) {
                // As with the day variant, the cached list is filtered to the inclusive range, and
                // the callback must be non-null.
                callback.onGetFestivalSuccess(filterFromCache(range[0], range[1], locale));
                return;
            }
        }
        fetchFestivalV2(range[0], range[1], callback);
    }

    /**
     * Groups a list into months by consecutive runs. A new MonthFestivalsInfo starts whenever an
     * entry's month-of-year differs from the entry before it, and the group's year is taken from
     * the first entry of the run. Same-month entries that are not adjacent therefore land in
     * separate groups, so callers pass a date-ordered list such as a filter result. Null or empty
     * input gives an empty list.
     */
    public List<MonthFestivalsInfo> festivalsDayToMonth(List<FestivalInfo> festivals) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{festivals}, this, changeQuickRedirect, false, 15663, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (List<MonthFestivalsInfo>) proxyResult.result;
        }
        List<MonthFestivalsInfo> result = new ArrayList<>();
        if (festivals == null || festivals.isEmpty()) {
            return result;
        }

        MonthFestivalsInfo festivalsInfo;
        // The first entry always opens the first group, so the loop below starts at index 1 and
        // compares against the previous entry.
        festivalsInfo = new MonthFestivalsInfo(festivals.get(0).date.getYear(),
                festivals.get(0).date.getMonthOfYear());
        festivalsInfo.append(festivals.get(0));
        result.add(festivalsInfo);

        if (festivals.size() > 1)

            for (int i = 1; i < festivals.size(); i++) {
                FestivalInfo newInfo = festivals.get(i);
                FestivalInfo lastInfo = festivals.get(i - 1);
                if (newInfo.date.getMonthOfYear() == lastInfo.date.getMonthOfYear()) {
                    festivalsInfo.append(newInfo);
                } else {
                    festivalsInfo = new MonthFestivalsInfo(newInfo.date.getYear(), newInfo.date.getMonthOfYear());
                    festivalsInfo.append(newInfo);
                    result.add(festivalsInfo);
                }
            }

        return result;
    }

    /**
     * Groups by year and month regardless of input order. The key is year + "-" + month, so year Y
     * and month 3 give "Y-3". Entries with that key are appended to one group, and the result
     * lists the groups in order of first appearance. Null entries and entries with a null date are
     * skipped.
     */
    public List<MonthFestivalsInfo> festivalsDayToMonthYear(List<FestivalInfo> festivals) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{festivals}, this, changeQuickRedirect, false, 15662, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (List<MonthFestivalsInfo>) proxyResult.result;
        }
        List<MonthFestivalsInfo> result = new ArrayList<>();
        Map<String, MonthFestivalsInfo> resultMap = new HashMap<>();
        if (festivals == null || festivals.isEmpty()) {
            return result;
        }

        for (int i = 0; i < festivals.size(); i++) {
            FestivalInfo festival = festivals.get(i);
            if (festival == null || festival.date == null) {
                continue;
            }
            int month = festival.date.getMonthOfYear();
            int year = festival.date.getYear();
            String key = year + "-" + month;
            // A hit appends to the group that is already in result, because the map and the list
            // hold the same MonthFestivalsInfo object.
            if (resultMap.containsKey(key) && resultMap.get(key) != null) {
                MonthFestivalsInfo festivalsInfo = resultMap.get(key);
                festivalsInfo.append(festival);
            } else {
                MonthFestivalsInfo festivalsInfo;
                festivalsInfo = new MonthFestivalsInfo(year, month);
                festivalsInfo.append(festival);
                resultMap.put(key, festivalsInfo);
                result.add(festivalsInfo);
            }
        }

        return result;
    }


    /**
     * Result callback for the day, month and year queries. Success receives the filtered list,
     * which may be empty. Fail is called when the request is unsuccessful or the request body
     * cannot be built.
     */
    public interface OnGetFestivalCallback {


        void onGetFestivalSuccess(List<FestivalInfo> festivalInfo);


        void onGetFestivalFail();

    }


    /**
     * Result callback for range-festival queries. On success it receives entries lying wholly
     * inside the requested range, in ascending start order; its failure method has the same name
     * and the same triggers as in OnGetFestivalCallback.
     */
    public interface OnGetDurationFestivalCallback {


        void onGetDurationFestivalSuccess(List<DurationFestivalInfo> festivalInfo);


        void onGetFestivalFail();

    }
}
