/*
 * Holds an item name and a price stored as a double. Its four accessors use indexes 1 to 4 under
 * one key string. Each checks ASMUtils.getInterface first and calls it a second time to run
 * accessFunc when an entry exists.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

// Each accessor defers to an installed hotfix patch when one is registered for it.
public class ExchangeDetailModel extends TrainPalBaseModel {
    private String ItemName;
    private double ItemPrice;

    public String getItemName() {
        if (ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 1) != null) {
            return (String) ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.ItemName;
    }

    public void setItemName(String value) {
        if (ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 2) != null) {
            ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 2)
                    .accessFunc(2, new Object[]{value}, this);
            return;
        }
        this.ItemName = value;
    }

    public double getItemPrice() {
        if (ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 3) != null) {
            // The entry must return a non-null Double, which is unboxed. The local branch returns
            // the stored value, which is 0.0 until set.
            return (Double) ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.ItemPrice;
    }

    public void setItemPrice(double value) {
        if (ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 4) != null) {
            // The price is boxed with Double.valueOf for the entry, and ItemPrice is then left
            // unchanged.
            ASMUtils.getInterface("c250f67246b26fcd5ce9582a8d254807", 4)
                    .accessFunc(4, new Object[]{Double.valueOf(value)}, this);
            return;
        }
        this.ItemPrice = value;
    }

}
