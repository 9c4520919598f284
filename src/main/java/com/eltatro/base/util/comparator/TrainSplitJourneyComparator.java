/*
 * Orders TrainPalJourneysModel items by departure date only, read as the long that
 * DateUtil.getMillTimesByData returns. "ASC" in any case gives earliest first, and any other mode,
 * including null, gives latest first.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.util.util.DateUtil;

import java.util.Comparator;

public class TrainSplitJourneyComparator implements Comparator {
    public static final String MODE_ASC = "ASC";

    public static final String MODE_DESC = "DESC";

    private String mode = "";

    public TrainSplitJourneyComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TrainPalJourneysModel) lhs, (TrainPalJourneysModel) rhs);
    }

    public int compare(TrainPalJourneysModel lhs, TrainPalJourneysModel rhs) {
        // Journeys with equal departure times compare as 0, so their relative order is left to the
        // sorting algorithm.
        long lTime = DateUtil.getMillTimesByData(lhs.getDepartureDate());
        long rTime = DateUtil.getMillTimesByData(rhs.getDepartureDate());
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return Long.compare(lTime, rTime);
        } else {
            return Long.compare(rTime, lTime);
        }
    }
}
