/*
 * Maps a set of date-time fields to an Android string resource ID. A lazily created singleton
 * builds, once in its constructor, a list of DateTimeKeyModel entries, each pairing a resource ID
 * with a bitmask of the fields that resource covers. Callers build a query model with the same
 * Builder, usually without resId, and selectModelStringResId scans the list for an entry whose
 * bitmask is exactly equal, returning its resource ID or -1. Each method first offers the call to
 * the PatchProxy hook, whose result replaces the method body when it reports the call as
 * supported.
 */
package com.ctrip.ibu.localization.l10n.datetime;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class DateTimeKeyManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must stay volatile: a thread that passes the unlocked null check must also see the list the
     * constructor filled, and double-checked locking relies on that visibility.
     */
    private static volatile DateTimeKeyManager instance;
    /**
     * Private lock used by getInstance alone, so outside code that locks on the class or on the
     * manager cannot stall creation.
     */
    private static final Object mutex = new Object();

    /**
     * Filled once by initData during construction and only read afterwards by
     * selectModelStringResId. The list is not synchronized, so leaving it unchanged after
     * construction is what keeps concurrent lookups consistent.
     */
    private List<DateTimeKeyModel> models = new ArrayList<>();

    public static DateTimeKeyManager getInstance() {
        // When the hook reports the call as supported, its result is returned as the singleton and
        // the local instance is never created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15511, new Class[0]);
        if (result.isSupported) {
            return (DateTimeKeyManager) result.result;
        }
        // The first check runs without the lock so the common path stays cheap. The second check
        // inside the lock stops two threads that both saw null from each building a manager and
        // its list.
        if (instance == null) {
            synchronized (mutex) {
                if (instance == null) {
                    instance = new DateTimeKeyManager();
                }
            }
        }
        return instance;
    }

    private DateTimeKeyManager() {
        // The table is built before getInstance publishes the instance, so no caller can observe a
        // half-filled list.
        initData();
    }

    /**
     * Each entry is a bitmask (the sum of the FLAG_ values that its builder calls set) paired with
     * a resource ID. Lookup compares whole masks, so a query must set exactly the same bits as an
     * entry to match it. If two entries ever shared a mask, the one added earlier would always
     * win, so reordering these lines could change results.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15512, new Class[0]).isSupported) {
            return;
        }
        // Day only gives mask 4. The next line adds fullDay for 4 + 512 = 516; it is the only
        // entry that uses the full-day bit.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_d_short).day().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_d_full).day().fullDay().build());
        // Month and day give 2 + 4 = 6; adding fullMonth on the next line gives 6 + 128 = 134.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_md_short).month().day().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_md_full).month().fullMonth().day().build());
        // These four entries cover the short and full forms of month and weekday: month, day and
        // week give 70; adding fullWeek gives 326, fullMonth gives 198, and both give 454.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mde_short_m_short_e).month().day().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mde_short_m_full_e).month().day().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mde_full_m_short_e).month().fullMonth().day().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mde_full_m_full_e).month().fullMonth().day().week().fullWeek().build());
        // Adding hour and minute to month and day gives 2 + 4 + 8 + 16 = 30; seconds add 32 for
        // 62, and fullMonth adds 128 on each full variant.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhm_short).month().day().hour().minute().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhm_full).month().fullMonth().day().hour().minute().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhms_short).month().day().hour().minute().second().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhms_full).month().fullMonth().day().hour().minute().second().build());
        // Entries from here on include the year bit (1): year-month is 3, year-month-day is 7, and
        // with hour and minute it is 31.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ym_short).year().month().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ym_full).year().month().fullMonth().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymd_short).year().month().day().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymd_full).year().month().fullMonth().day().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhm_short).year().month().day().hour().minute().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhm_full).year().month().fullMonth().day().hour().minute().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhms_short).year().month().day().hour().minute().second().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhms_full).year().month().fullMonth().day().hour().minute().second().build());
        // Year, month, day and week give 1 + 2 + 4 + 64 = 71; the following entries add fullMonth,
        // fullWeek, time and seconds bits in the same way.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymde_short_m_short_e).year().month().day().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymde_short_m_full_e).year().month().day().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymde_full_m_short_e).year().month().fullMonth().day().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymde_full_m_full_e).year().month().fullMonth().day().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_short_m_short_e).year().month().day().hour().minute().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_short_m_full_e).year().month().day().hour().minute().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_full_m_short_e).year().month().fullMonth().day().hour().minute().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_full_m_full_e).year().month().fullMonth().day().hour().minute().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_short_m_short_e).year().month().day().hour().minute().second().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_short_m_full_e).year().month().day().hour().minute().second().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_full_m_short_e).year().month().fullMonth().day().hour().minute().second().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_full_m_full_e).year().month().fullMonth().day().hour().minute().second().week().fullWeek().build());
        // These entries carry a weekday and time with no date: hour, minute and week give 8 + 16 +
        // 64 = 88, and adding seconds gives 120.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehm_short).hour().minute().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehm_full).hour().minute().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehms_short).hour().minute().second().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehms_full).hour().minute().second().week().fullWeek().build());
        // Week with fullWeek is 320, while week alone on the next line is 64, so the two weekday
        // forms stay distinct.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_e_full).week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_e_short).week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_m_full).month().fullMonth().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_m_short).month().build());
        // Year alone has mask 1. Hour-minute on the next line is 24, and hour-minute-second is 56.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_y).year().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_hm).hour().minute().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_hms).hour().minute().second().build());
        // The builder calls come in a different order here, but OR does not depend on order: 2 + 4
        // + 8 + 16 + 64 + 128 + 256 = 478, the same mask as
        // month().fullMonth().day().hour().minute().week().fullWeek().
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhme_full_m_full_e).month().day().hour().minute().week().fullMonth().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhme_short_m_short_e).month().day().hour().minute().week().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_de_full).day().week().fullWeek().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_de_short).day().week().build());
        // Entries from here to the end add the meridiem bit (1024), so each one differs from its
        // 24-hour counterpart above by exactly 1024. For example, hour-minute is 24 and this entry
        // is 1048.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_hm_meridiem).hour().minute().meridiem().build());
        // 1 + 2 + 128 + 4 + 8 + 16 + 32 + 64 + 1024 = 1279. A query without meridiem (255) matches
        // the full-month entry with seconds and week instead.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_full_m_short_e_meridiem).year().month().fullMonth().day().hour().minute().second().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhme_full_m_full_e_meridiem).month().day().hour().minute().week().fullMonth().fullWeek().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhme_short_m_short_e_meridiem).month().day().hour().minute().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_full_m_short_e_meridiem).year().month().fullMonth().day().hour().minute().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_short_m_short_e_meridiem).year().month().day().hour().minute().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_short_m_short_e_meridiem).year().month().day().hour().minute().second().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_full_m_full_e_meridiem).year().month().fullMonth().day().hour().minute().second().week().fullWeek().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_full_m_full_e_meridiem).year().month().fullMonth().day().hour().minute().week().fullWeek().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhme_short_m_full_e_meridiem).year().month().day().hour().minute().week().fullWeek().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehms_full_meridiem).hour().minute().second().week().fullWeek().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehm_full_meridiem).hour().minute().week().fullWeek().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehms_short_meridiem).hour().minute().second().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ehm_short_meridiem).hour().minute().week().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhm_short_meridiem).year().month().day().hour().minute().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhm_full_meridiem).month().fullMonth().day().hour().minute().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhm_full_meridiem).year().month().fullMonth().day().hour().minute().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhms_full_meridiem).year().month().fullMonth().day().hour().minute().second().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhms_short_meridiem).month().day().hour().minute().second().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhm_short_meridiem).month().day().hour().minute().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhms_short_meridiem).year().month().day().hour().minute().second().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_hms_meridiem).hour().minute().second().meridiem().build());
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_mdhms_full_meridiem).month().fullMonth().day().hour().minute().second().meridiem().build());
        // The last entry has mask 1 + 2 + 4 + 8 + 16 + 32 + 64 + 256 + 1024 = 1407. All eleven
        // bits set would be 2047, well within int range.
        models.add(new DateTimeKeyModel.Builder().resId(R.string.key_datetime_ymdhmse_short_m_full_e_meridiem).year().month().day().hour().minute().second().week().fullWeek().meridiem().build());
    }

    /**
     * Returns the resource ID of the first entry whose mask equals the query's mask; the query's
     * own stringResId is ignored. If model is null or no entry matches, the method returns -1. For
     * example, a query built with month().day() has mask 6 and resolves to the month-day short
     * resource.
     */
    public int selectModelStringResId(DateTimeKeyModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15513, new Class[]{DateTimeKeyModel.class});
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A linear scan in insertion order over the whole table, so lookup order is the order in
        // which initData added entries.
        for (DateTimeKeyModel modelItem : models) {
            if (modelItem.flagEqualsWith(model)) {
                return modelItem.stringResId;
            }
        }
        // -1 means no key exists for this field combination, for example a mask that sets
        // fullMonth without month; callers must check for it before using the value as a resource
        // ID.
        return -1;
    }
}
