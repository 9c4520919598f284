/*
 * Lists the currency codes read from or written to JSON, where Gson maps each constant through its
 * @SerializedName string. Each serialized name equals the constant's own name, so value() and the
 * JSON form agree for every constant; for example, JPY is written as "JPY".
 */
package com.ctrip.ibu.framework.common.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public enum Currency implements Serializable {

    @SerializedName("CNY") @Expose CNY,
    @SerializedName("USD") @Expose USD,
    @SerializedName("EUR") @Expose EUR,
    @SerializedName("GBP") @Expose GBP,
    @SerializedName("AUD") @Expose AUD,
    @SerializedName("CAD") @Expose CAD,
    @SerializedName("CHF") @Expose CHF,
    @SerializedName("HKD") @Expose HKD,
    @SerializedName("JPY") @Expose JPY,
    @SerializedName("KRW") @Expose KRW,
    @SerializedName("MYR") @Expose MYR,
    @SerializedName("NZD") @Expose NZD,
    @SerializedName("SGD") @Expose SGD,
    @SerializedName("PHP") @Expose PHP,
    @SerializedName("RUB") @Expose RUB,
    @SerializedName("TWD") @Expose TWD,
    @SerializedName("THB") @Expose THB,
    @SerializedName("IDR") @Expose IDR,
    @SerializedName("INR") @Expose INR,
    @SerializedName("PLN") @Expose PLN,
    @SerializedName("BRL") @Expose BRL,
    @SerializedName("TRY") @Expose TRY;

    private static final String TAG = Currency.class.getSimpleName();

    public static ChangeQuickRedirect changeQuickRedirect;

    public String value() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12926, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return name();
    }
}
