/*
 * Orders TrainPalOrderDetailModel objects by the departure date of their outward journey, read as
 * the long that DateUtil.getMillTimesByData returns. The order is earliest first when mode is
 * "ASC" in any case and latest first for any other mode.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.util.util.DateUtil;

import java.util.Comparator;

public class TrainOrdersComparator implements Comparator {
    public static final String MODE_ASC = "ASC";

    public static final String MODE_DESC = "DESC";

    private String mode = "";

    public TrainOrdersComparator(String mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TrainPalOrderDetailModel) lhs, (TrainPalOrderDetailModel) rhs);
    }

    public int compare(TrainPalOrderDetailModel lhs, TrainPalOrderDetailModel rhs) {
        // Both orders must have an outward journey, because getOutwardJourney() is dereferenced
        // without a null check.
        long lTime = DateUtil.getMillTimesByData(lhs.getOutwardJourney().getDepartureDate());
        long rTime = DateUtil.getMillTimesByData(rhs.getOutwardJourney().getDepartureDate());
        if (MODE_ASC.equalsIgnoreCase(mode)) {
            return Long.compare(lTime, rTime);
        } else {
            return Long.compare(rTime, lTime);
        }
    }
}
