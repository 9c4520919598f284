package com.ctrip.ibu.localization.l10n.festival.bean;

/**
 * A festival over several days: its name in locale, first and last day (yyyy-MM-dd) and their
 * timestamps.
 */
public class DurationFestivalInfo {
    public String name;
    public String locale;
    public String startDate;
    public String endDate;
    public long startTs;
    public long endTs;

    @Override
    public String toString() {
        return "DurationFestivalInfo{name=" + name + ", locale=" + locale + ", " + startDate + "~" + endDate + "}";
    }
}
