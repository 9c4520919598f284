/*
 * Sorts journeys by departure time and, when two depart in the same millisecond, by arrival time.
 * All times are converted with DateUtil.getMillTimesByData. Mode ASC, matched ignoring case, puts
 * earlier times first; any other mode reverses both keys. compare returns an ASMUtils handler's
 * result instead when one exists for this class.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.DateUtil;

import java.util.Comparator;

/**
 * Train列表按出发时间排序，出发时间相同再按到达时间
 */
public class TrainSplitListJourneyComparator implements Comparator<TrainPalJourneysModel> {

    private String mode = "";

    /**
     * ASC 升序，其他都降序
     */
    public static final String MODE_ASC = "ASC";
    public static final String MODE_DESC = "DESC";

    public TrainSplitListJourneyComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        if (ASMUtils.getInterface("10e2e5fde05570342aaf4da8e738ad78", 1) != null) {
            return (int) ASMUtils.getInterface("10e2e5fde05570342aaf4da8e738ad78", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }

        // All four times are converted up front, so both dates must be set on each journey even
        // when the departures differ.
        long o1DepartureMillis = DateUtil.getMillTimesByData(o1.getDepartureDate());
        long o1ArrivalMillis = DateUtil.getMillTimesByData(o1.getArrivalDate());
        long o2DepartureMillis = DateUtil.getMillTimesByData(o2.getDepartureDate());
        long o2ArrivalMillis = DateUtil.getMillTimesByData(o2.getArrivalDate());

        if (MODE_ASC.equalsIgnoreCase(mode)) {

            // Example: both depart at 09:00, o1 arrives at 10:30 and o2 at 10:15. Long.compare on
            // arrival is positive, so o2 comes first.
            if (o1DepartureMillis == o2DepartureMillis) {
                return Long.compare(o1ArrivalMillis, o2ArrivalMillis);
            } else if (o1DepartureMillis < o2DepartureMillis) {
                return -1;
            } else {
                return 1;
            }


        } else {

            // Descending mirrors the ascending branch: the later departure comes first, and on
            // equal departure the later arrival comes first.
            if (o1DepartureMillis == o2DepartureMillis) {
                return Long.compare(o2ArrivalMillis, o1ArrivalMillis);
            } else if (o1DepartureMillis > o2DepartureMillis) {
                return -1;
            } else {
                return 1;
            }

        }


    }

}
