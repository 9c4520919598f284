/*
 * Sorts split segments by their origin departure date-time in milliseconds from
 * DateUtil.getMillTimesByData. The mode string selects ascending order when it equals ASC ignoring
 * case, and descending for any other value. compare returns an ASMUtils handler's result instead
 * when one exists for this class.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.utils.DateUtil;

import java.util.Comparator;

/**
 * Train列表按出发时间排序
 */
public class TrainSplitSegmentComparator implements Comparator<TrainPalSplitSegmentModel> {

    private String mode = "";

    /**
     * ASC 升序，其他都降序
     */
    public static final String MODE_ASC = "ASC";
    public static final String MODE_DESC = "DESC";

    public TrainSplitSegmentComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TrainPalSplitSegmentModel o1, TrainPalSplitSegmentModel o2) {
        if (ASMUtils.getInterface("0be1e7d3c50e4f6583f93d1bd4b249ec", 1) != null) {
            return (int) ASMUtils.getInterface("0be1e7d3c50e4f6583f93d1bd4b249ec", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }

        // The origin departure time is the only key. Two segments leaving the origin at the same
        // moment compare as equal.
        long o1Millis = DateUtil.getMillTimesByData(o1.getOriginDepartureDateTime());
        long o2Millis = DateUtil.getMillTimesByData(o2.getOriginDepartureDateTime());

        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return Long.compare(o1Millis, o2Millis);
        } else {
            return Long.compare(o2Millis, o1Millis);
        }
    }
}
