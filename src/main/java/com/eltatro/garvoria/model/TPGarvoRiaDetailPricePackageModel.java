/*
 * Each accessor first asks ASMUtils for a handler under this class's key and its own index. If one
 * exists, the call is forwarded to accessFunc with this as the target and the field is neither
 * read nor written; otherwise the field is used directly. PeriodTime uses indexes 1 and 2, Price 3
 * and 4, and Currency 5 and 6.
 */
package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * One price option for a garvoria: a period, an amount and a currency.
 */
public class TPGarvoRiaDetailPricePackageModel extends TrainPalBaseModel {
    private int PeriodTime;

    private double Price;

    private String Currency;


    public int getPeriodTime() {
        if (ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 1) != null) {
            // The result is cast to Integer and unboxed to int, so a handler must return a
            // non-null Integer; the Price getter needs a non-null Double the same way.
            return (Integer) ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return PeriodTime;
    }

    public void setPeriodTime(int periodTime) {
        if (ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 2) != null) {
            ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 2)
                    .accessFunc(2, new Object[]{periodTime}, this);
            // Returning here leaves PeriodTime unchanged when a handler takes the call, and the
            // other two setters do the same.
            return;
        }
        PeriodTime = periodTime;
    }

    public double getPrice() {
        if (ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 3) != null) {
            return (Double) ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return Price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 4) != null) {
            ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 4)
                    .accessFunc(4, new Object[]{price}, this);
            return;
        }
        Price = price;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 5) != null) {
            return (String) ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 6) != null) {
            ASMUtils.getInterface("c72640989ffda57a9ba08b733b6d1b6d", 6).accessFunc(6, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }


}
