/*
 * Gson model of a popular low-price route. It holds d- and a-prefixed city codes, names and dates,
 * a current and an original price as doubles, a display string for the current price, a search
 * count and an isInternational flag.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotLowPriceInfo implements Serializable {

    @SerializedName("searchCount")
    @Expose
    public int searchCount;
    @SerializedName("dCityName")
    @Expose
    public String dCityName;
    @SerializedName("aCityName")
    @Expose
    public String aCityName;
    @SerializedName("currencyPrice")
    @Expose
    public double currencyPrice;

    @SerializedName("currencyPriceDisplayValue")
    @Expose
    public String currencyPriceDisplayValue;
    @SerializedName("dCityCode")
    @Expose
    public String dCityCode;
    @SerializedName("aDateDisplayValue")
    @Expose
    public String aDateDisplayValue;
    @SerializedName("dDateDisplayValue")
    @Expose
    public String dDateDisplayValue;
    /**
     * Dates arrive as longs, and their display strings come separately from JSON, so no formatting
     * happens in this class.
     */
    @SerializedName("aDate")
    @Expose
    public long aDate;
    @SerializedName("dDate")
    @Expose
    public long dDate;
    @SerializedName("aCityCode")
    @Expose
    public String aCityCode;
    @SerializedName("originPrice")
    @Expose
    public double originPrice;

    @SerializedName("isInternational")
    @Expose
    public boolean isInternational;
}
