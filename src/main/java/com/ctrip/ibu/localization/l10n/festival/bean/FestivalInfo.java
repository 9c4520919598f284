package com.ctrip.ibu.localization.l10n.festival.bean;

import org.joda.time.DateTime;

/**
 * One festival day: its date (null when dateString does not parse), and its description in locale.
 */
public class FestivalInfo {
    public DateTime date;
    public String dateString;
    public String locale;
    public String desc;

    @Override
    public String toString() {
        return "FestivalInfo{date=" + dateString + ", locale=" + locale + ", desc=" + desc + "}";
    }
}
