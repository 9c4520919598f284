/*
 * Holds the festivals found in one calendar month, keyed by year and month. Entries are added with
 * append, and two instances count as equal when their year and month match, whatever festivals
 * they hold.
 */
package com.ctrip.ibu.localization.l10n.festival.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class MonthFestivalsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int year;
    public int month;
    public ArrayList<FestivalInfo> festivalInfos;

    public MonthFestivalsInfo(int year, int month) {
        this.year = year;
        this.month = month;
        festivalInfos = new ArrayList<>();
    }

    /**
     * Adds the entry to the end of the list. A null list, which only happens if the public field
     * is reassigned, makes the add silently do nothing.
     */
    public void append(FestivalInfo festivalInfo) {
        if (PatchProxy.proxy(new Object[]{festivalInfo}, this, changeQuickRedirect, false, 15669,
                new Class[]{FestivalInfo.class}).isSupported) {
            return;
        }
        if (festivalInfos != null) {
            festivalInfos.add(festivalInfo);
        }
    }

    /**
     * Compares only year and month, which matches hashCode, so these objects work as map keys or
     * set members per month.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MonthFestivalsInfo &&
                this.year == ((MonthFestivalsInfo) o).year && this.month == ((MonthFestivalsInfo) o).month;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with 17 and 37, e.g. year 2020 and month 5 gives (17*37+2020)*37+5 =
        // 98018.
        int result = 17;
        result = result * 37 + year;
        result = result * 37 + month;
        return result;
    }
}
