/*
 * Sorts coupons by deduction amount from largest to smallest, treating a null coupon as 0.0.
 * compare defers to an ASMUtils handler whenever one is registered for this class.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalCouponListModel;

import java.util.Comparator;

/**
 * 按抵扣金额降序排序
 */
public class TrainPalCouponListModelComparator implements Comparator<TrainPalCouponListModel> {
    @Override
    public int compare(TrainPalCouponListModel o1, TrainPalCouponListModel o2) {
        if (ASMUtils.getInterface("a7a18f6326188c73f5901fd2adc92f59", 1) != null) {
            return (int) ASMUtils.getInterface("a7a18f6326188c73f5901fd2adc92f59", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }

        Double o1Price;
        Double o2Price;

        if (o1 != null) {
            o1Price = o1.getDeductionAmount().doubleValue();
        } else {
            o1Price = 0.0;
        }
        if (o2 != null) {
            o2Price = o2.getDeductionAmount().doubleValue();
        } else {
            o2Price = 0.0;
        }

        // The arguments are reversed to get descending order. Amounts 5.0 for o1 and 10.0 for o2
        // return a positive value, so o2 comes first. A null coupon sorts among the zero-amount
        // ones.
        return Double.valueOf(o2Price).compareTo(o1Price);
    }
}
