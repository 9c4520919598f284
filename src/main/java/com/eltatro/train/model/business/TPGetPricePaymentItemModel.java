/*
 * Holds one payment line: an item name, a currency string and a double price.
 * TPGetPriceResponseDataModel collects these in a list. Its six accessors use indexes 1 to 6 under
 * this class's key. They go to an ASMUtils handler when one is found and to the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPGetPricePaymentItemModel extends TrainPalBaseModel {

    private String ItemName;

    private String Currency;

    private double Price;

    public String getItemName() {
        if (ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 1) != null) {
            return (String) ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 1).accessFunc(1, new Object[0], this);
        }
        return ItemName;
    }

    public void setItemName(String itemName) {
        if (ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 2) != null) {
            ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 2).accessFunc(2, new Object[]{itemName}, this);
            return;
        }
        ItemName = itemName;
    }

    /**
     * The currency is a plain String that is neither checked nor normalised here.
     */
    public String getCurrency() {
        if (ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 3) != null) {
            return (String) ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 3).accessFunc(3, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 4) != null) {
            ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 4).accessFunc(4, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    /**
     * Price is a bare double with no currency attached; the currency is kept in its own field. A
     * handler's result must be a non-null Double to unbox, and the default is 0.0.
     */
    public double getPrice() {
        if (ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 5) != null) {
            return (double) ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 5).accessFunc(5, new Object[0], this);
        }
        return Price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 6) != null) {
            // Boxed with new Double before being placed in the argument array.
            ASMUtils.getInterface("c084603fa5b57ebd8282dd43b4b5654a", 6).accessFunc(6, new Object[]{new Double(price)}, this);
            return;
        }
        Price = price;
    }

}
