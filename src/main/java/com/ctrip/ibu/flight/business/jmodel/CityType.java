/*
 * Gson model of a city with code and name, plus isDomestic and timeZone, both held as ints.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityType implements Serializable {

    @SerializedName("cityCode")
    @Expose
    public String cityCode;
    /**
     * An int rather than a boolean, so callers compare it numerically.
     */
    @SerializedName("isDomestic")
    @Expose
    public int isDomestic;
    @SerializedName("cityName")
    @Expose
    public String cityName;
    @SerializedName("timeZone")
    @Expose
    public int timeZone;
}
