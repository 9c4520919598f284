/*
 * Orders TrainUkLocalAdvanceModel items by total price, which sums the prices of the out, in,
 * out-first and in-first info models and counts a missing model as zero. The isUp flag picks the
 * direction. On equal totals, an item whose out or out-first fare source is "R" sorts ahead of one
 * without.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.util.util.PubFun;

import java.util.Comparator;

public class TrainDeliveryFromTimeComparator implements Comparator {

    /**
     * When false, the default, the highest total comes first, and setUp(true) puts the lowest
     * total first.
     */
    private boolean isUp = false;

    private boolean isFrom = true;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public boolean isFrom() {
        return isFrom;
    }

    public void setFrom(boolean from) {
        isFrom = from;
    }

    /**
     * 按价格 从高到底/从底到高，比较器。
     *
     * @param lhs 第一个参数
     * @param rhs 第二个参数
     * @return 返回排序比较后的值
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TrainUkLocalAdvanceModel) lhs, (TrainUkLocalAdvanceModel) rhs);
    }


    public int compare(TrainUkLocalAdvanceModel lhs, TrainUkLocalAdvanceModel rhs) {
        Double l_out_p = 0d;
        Double l_in_p = 0d;
        Double l_out_first_p = 0d;
        Double l_in_first_p = 0d;
        Double r_out_p = 0d;
        Double r_in_p = 0d;
        Double r_out_first_p = 0d;
        Double r_in_first_p = 0d;

        // The l_ prices are read from rhs and the r_ prices from lhs, so L_total is the second
        // argument's sum and R_total is the first argument's sum.
        if (rhs.getOutInfoModel() != null) {
            l_out_p = rhs.getOutInfoModel().getPrice();
        }
        if (rhs.getInInfoModel() != null) {
            l_in_p = rhs.getInInfoModel().getPrice();
        }
        if (rhs.getOutFirstInfoModel() != null) {
            l_out_first_p = rhs.getOutFirstInfoModel().getPrice();
        }
        if (rhs.getInFirstInfoModel() != null) {
            l_in_first_p = rhs.getInFirstInfoModel().getPrice();
        }
        if (lhs.getOutInfoModel() != null) {
            r_out_p = lhs.getOutInfoModel().getPrice();
        }
        if (lhs.getInInfoModel() != null) {
            r_in_p = lhs.getInInfoModel().getPrice();
        }
        if (lhs.getOutFirstInfoModel() != null) {
            r_out_first_p = lhs.getOutFirstInfoModel().getPrice();
        }
        if (lhs.getInFirstInfoModel() != null) {
            r_in_first_p = lhs.getInFirstInfoModel().getPrice();
        }
        // Each sum passes through PubFun.doubleWei before comparing, so totals that are equal
        // after that step count as a tie.
        Double L_total = PubFun.doubleWei(l_out_p + l_in_p + l_out_first_p + l_in_first_p);
        Double R_total = PubFun.doubleWei(r_out_p + r_in_p + r_out_first_p
                + r_in_first_p);
        //Rail 铁路
        boolean lHasRail = (rhs.getOutInfoModel() != null && rhs.getOutInfoModel().getFareSrc().equalsIgnoreCase("R")) ||
                rhs.getOutFirstInfoModel() != null && rhs.getOutFirstInfoModel().getFareSrc().equalsIgnoreCase("R");
        boolean rHasRail = (lhs.getOutInfoModel() != null && lhs.getOutInfoModel().getFareSrc().equalsIgnoreCase("R")) ||
                lhs.getOutFirstInfoModel() != null && lhs.getOutFirstInfoModel().getFareSrc().equalsIgnoreCase("R");
        // Example with isUp false: lhs totalling 30 and rhs totalling 50 give L_total 50 and
        // R_total 30, so 1 is returned and the dearer rhs sorts first.
        if (!isUp) {
            if (L_total.compareTo(R_total) == 0) {
                // lHasRail describes rhs, so returning 1 places rhs, the item with an "R" source,
                // ahead, and -1 places lhs ahead when only lhs has one.
                if (lHasRail && !rHasRail) {
                    return 1;
                }
                if (rHasRail && !lHasRail) {
                    return -1;
                }
                return 0;
            }
            return L_total.compareTo(R_total);
        } else {
            // With isUp true the totals are compared in argument order, giving cheapest first with
            // the same rail preference on ties.
            if (R_total.compareTo(L_total) == 0) {
                if (rHasRail && !lHasRail) {
                    return -1;
                }
                if (lHasRail && !rHasRail) {
                    return 1;
                }
                return 0;
            }
            return R_total.compareTo(L_total);
        }
    }
}
