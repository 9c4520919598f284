/*
 * Sorts orders by the departure time of their outward journey, in milliseconds from
 * DateUtil.getMillTimesByData. The constructor's mode string gives ascending order when it equals
 * ASC ignoring case, and descending otherwise. compare defers to an ASMUtils handler for this
 * class whenever one is returned.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.utils.DateUtil;

import java.util.Comparator;

public class TrainOrdersComparator implements Comparator<TrainPalOrderDetailModel> {

    private String mode = "";

    /**
     * ASC 升序，其他都降序
     */
    public static final String MODE_ASC = "ASC";
    public static final String MODE_DESC = "DESC";

    public TrainOrdersComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TrainPalOrderDetailModel o1, TrainPalOrderDetailModel o2) {
        if (ASMUtils.getInterface("9d1387fee7c8eb73fb596bc00aeef50a", 1) != null) {
            return (int) ASMUtils.getInterface("9d1387fee7c8eb73fb596bc00aeef50a", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }

        // Every order is expected to carry an outward journey. Its departure time is the only key,
        // so two orders leaving at the same moment compare as equal.
        long o1Millis = DateUtil.getMillTimesByData(o1.getOutwardJourney().getDepartureDate());
        long o2Millis = DateUtil.getMillTimesByData(o2.getOutwardJourney().getDepartureDate());

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return Long.compare(o1Millis, o2Millis);
        } else {
            return Long.compare(o2Millis, o1Millis);
        }
    }
}
