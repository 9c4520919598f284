/*
 * Orders TrainPalCouponListModel items by deduction amount with the largest first, and a null
 * element counts as zero.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.model.business.TrainPalCouponListModel;

import java.util.Comparator;

public class TrainPalCouponListModelComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TrainPalCouponListModel) lhs, (TrainPalCouponListModel) rhs);
    }

    public int compare(TrainPalCouponListModel lhs, TrainPalCouponListModel rhs) {
        Double l = lhs != null ? lhs.getDeductionAmount().doubleValue() : 0.0d;
        Double r = rhs != null ? rhs.getDeductionAmount().doubleValue() : 0.0d;
        // The arguments are reversed, so lhs 5 against rhs 10 returns 1 and puts the 10 coupon
        // first.
        return r.compareTo(l);
    }
}
