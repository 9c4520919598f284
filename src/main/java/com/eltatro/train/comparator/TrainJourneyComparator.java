/*
 * Sorts journeys by departure time, converted to milliseconds with DateUtil.getMillTimesByData.
 * The mode string given to the constructor selects ascending order when it equals ASC ignoring
 * case, and descending for any other value, including MODE_DESC. compare first offers the call to
 * an ASMUtils handler for this class and returns that handler's result when one exists.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.DateUtil;

import java.util.Comparator;

/**
 * Train列表按出发时间排序
 */
public class TrainJourneyComparator implements Comparator<TrainPalJourneysModel> {

    private String mode = "";

    /**
     * ASC 升序，其他都降序
     */
    public static final String MODE_ASC = "ASC";
    public static final String MODE_DESC = "DESC";

    public TrainJourneyComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TrainPalJourneysModel o1, TrainPalJourneysModel o2) {
        if (ASMUtils.getInterface("c1389542571e1c688ee6fa511cf90787", 1) != null) {
            return (int) ASMUtils.getInterface("c1389542571e1c688ee6fa511cf90787", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }

        long o1Millis = DateUtil.getMillTimesByData(o1.getDepartureDate());
        long o2Millis = DateUtil.getMillTimesByData(o2.getDepartureDate());

        // Long.compare avoids the overflow that subtracting two millisecond values could cause.
        // Swapping its arguments in the else branch reverses the order.
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return Long.compare(o1Millis, o2Millis);
        } else {
            return Long.compare(o2Millis, o1Millis);
        }
    }
}
