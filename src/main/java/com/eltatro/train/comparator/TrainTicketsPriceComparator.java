/*
 * Sorts ticket info entries by price in ascending order, counting a null entry as price 0.0.
 * compare defers to an ASMUtils handler whenever one exists for this class.
 */
package com.eltatro.train.comparator;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.MyTicketInfoModel;

import java.util.Comparator;

/**
 * Train票价排序
 */
public class TrainTicketsPriceComparator implements Comparator<MyTicketInfoModel> {

    @Override
    public int compare(MyTicketInfoModel o1, MyTicketInfoModel o2) {
        if (ASMUtils.getInterface("84ba9a3b9de41a1326943e744eb508d2", 1) != null) {
            return (int) ASMUtils.getInterface("84ba9a3b9de41a1326943e744eb508d2", 1).accessFunc(1, new Object[]{o1, o2}, this);
        }

        Double o1Price;
        Double o2Price;

        if (o1 != null) {
            // The price is read as a number object and converted with doubleValue before
            // comparison.
            o1Price = o1.getPrice().doubleValue();
        } else {
            o1Price = 0.0;
        }
        if (o2 != null) {
            o2Price = o2.getPrice().doubleValue();
        } else {
            o2Price = 0.0;
        }

        return Double.valueOf(o1Price).compareTo(o2Price);
    }
}
