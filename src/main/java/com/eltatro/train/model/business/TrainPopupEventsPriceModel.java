/*
 * Describes one coupon granted by a pop-up event as three strings and an int. The amount is kept
 * as a String rather than a number, so it is stored and returned without parsing or rounding.
 * CurrencyType is an int that defaults to 0 when never set. All eight accessors follow the
 * lookup-then-fallback pattern at indexes 1 to 8 under this class's key.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 通用弹出活动型主题 --赠送的优惠券信息
 */

public class TrainPopupEventsPriceModel extends TrainPalBaseModel {

    /**
     * 优惠券名称
     */
    private String PrizeName;
    /**
     * 优惠券金额
     */
    private String Price;
    /**
     * 币种类型
     */
    private int CurrencyType;
    /**
     * 优惠券使用说明
     */
    private String Description;

    public String getPrizeName() {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 1) != null) {
            return (String) ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 1).accessFunc(1, new Object[0], this);
        }
        return PrizeName;
    }

    public void setPrizeName(String prizeName) {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 2) != null) {
            ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 2).accessFunc(2, new Object[]{prizeName}, this);
            return;
        }
        PrizeName = prizeName;
    }

    /**
     * Returns the amount text unchanged; turning it into a number is left to whoever reads it.
     */
    public String getPrice() {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 3) != null) {
            return (String) ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 3).accessFunc(3, new Object[0], this);
        }
        return Price;
    }

    public void setPrice(String price) {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 4) != null) {
            ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 4).accessFunc(4, new Object[]{price}, this);
            return;
        }
        Price = price;
    }

    public int getCurrencyType() {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 5) != null) {
            // The delegate's result is cast to Integer and unboxed, so a null return throws
            // NullPointerException.
            return (Integer) ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 5).accessFunc(5, new Object[0], this);
        }
        return CurrencyType;
    }

    public void setCurrencyType(int currencyType) {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 6) != null) {
            // Boxes the int with new Integer for the argument array; for currencyType 2 the
            // delegate receives an Integer holding 2.
            ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 6).accessFunc(6, new Object[]{new Integer(currencyType)}, this);
            return;
        }
        CurrencyType = currencyType;
    }

    public String getDescription() {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 7) != null) {
            return (String) ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 7).accessFunc(7, new Object[0], this);
        }
        return Description;
    }

    public void setDescription(String description) {
        if (ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 8) != null) {
            ASMUtils.getInterface("78c860b13a46d47c987b6ecb5b475074", 8).accessFunc(8, new Object[]{description}, this);
            return;
        }
        Description = description;
    }
}
