/*
 * Orders TPJourney objects by departure time and breaks ties by arrival time, reading both as the
 * long values DateUtil.getMillTimesByData gives for the journey's date-time fields. "ASC" in any
 * case sorts earliest first, and every other mode sorts latest first.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.model.favourite.TPJourney;
import com.eltatro.base.util.util.DateUtil;

import java.util.Comparator;

public class TPSearchListJourneyComparator implements Comparator {

    public static final String MODE_ASC = "ASC";

    public static final String MODE_DESC = "DESC";

    private String mode = "";

    public TPSearchListJourneyComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TPJourney) lhs, (TPJourney) rhs);
    }

    public int compare(TPJourney lhs, TPJourney rhs) {
        long lStartTime = DateUtil.getMillTimesByData(lhs.getDepartureDateTime());
        long lEndTime = DateUtil.getMillTimesByData(lhs.getArrivalDateTime());
        long rStartTime = DateUtil.getMillTimesByData(rhs.getDepartureDateTime());
        long rEndTime = DateUtil.getMillTimesByData(rhs.getArrivalDateTime());
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // Example in ascending mode: two journeys leaving at the same time and arriving at
            // 10:00 and 11:00 put the 10:00 one first, and a journey that leaves earlier wins
            // whatever its arrival.
            if (lStartTime == rStartTime) {
                return Long.compare(lEndTime, rEndTime);
            } else {
                if (lStartTime < rStartTime) {
                    return -1;
                } else {
                    return 1;
                }
            }
        } else {
            // Descending mode reverses both keys, so on equal departures the later arrival comes
            // first.
            if (lStartTime == rStartTime) {
                return Long.compare(rEndTime, lEndTime);
            } else {
                if (lStartTime > rStartTime) {
                    return -1;
                } else {
                    return 1;
                }
            }
        }
    }
}
