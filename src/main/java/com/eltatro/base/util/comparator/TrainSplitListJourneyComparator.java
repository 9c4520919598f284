/*
 * Orders TrainPalJourneysModel items by departure date and then by arrival date, both converted
 * with DateUtil.getMillTimesByData. "ASC" in any case sorts both keys earliest first, and any
 * other mode sorts them latest first.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.util.util.DateUtil;

import java.util.Comparator;

public class TrainSplitListJourneyComparator implements Comparator {
    public static final String MODE_ASC = "ASC";

    public static final String MODE_DESC = "DESC";

    private String mode = "";

    public TrainSplitListJourneyComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TrainPalJourneysModel) lhs, (TrainPalJourneysModel) rhs);
    }

    public int compare(TrainPalJourneysModel lhs, TrainPalJourneysModel rhs) {
        long lStartTime = DateUtil.getMillTimesByData(lhs.getDepartureDate());
        long lEndTime = DateUtil.getMillTimesByData(lhs.getArrivalDate());
        long rStartTime = DateUtil.getMillTimesByData(rhs.getDepartureDate());
        long rEndTime = DateUtil.getMillTimesByData(rhs.getArrivalDate());
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            // Ascending example: departures at 08:00 and 09:00 return -1 whatever the arrivals,
            // and two 08:00 departures arriving at 10:00 and 09:30 return 1, putting the 09:30
            // arrival first.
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
            // Descending mode mirrors this, so the later departure comes first, and on a tie the
            // later arrival comes first.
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
