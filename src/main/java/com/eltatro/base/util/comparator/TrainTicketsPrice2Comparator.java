/*
 * Compares TrainPalTicketsModel items by getPrice() in ascending order, with a null element
 * counting as a price of zero.
 */
package com.eltatro.base.util.comparator;

import com.eltatro.base.model.business.TrainPalTicketsModel;

import java.util.Comparator;

/**
 * 按价格从低到高，比较器。
 */
public class TrainTicketsPrice2Comparator implements Comparator {
    /**
     * 比较器。
     *
     * @param lhs 第一个参数
     * @param rhs 第二个参数
     * @return 返回排序比较后的值
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compare((TrainPalTicketsModel) lhs, (TrainPalTicketsModel) rhs);
    }


    public int compare(TrainPalTicketsModel lhs, TrainPalTicketsModel rhs) {
        Double l = lhs != null ? lhs.getPrice() : 0.0d;
        Double r = rhs != null ? rhs.getPrice() : 0.0d;
        // Example: prices 12.5 and 8.0 return 1, so 8.0 sorts first, and a null element sorts
        // ahead of any positive price.
        return l.compareTo(r);
    }
}
