/*
 * Gson model for one child entry nested under a POI search result, carrying airport, city,
 * province and country fields plus ranking indexes. Only fields marked @Expose are read when the
 * Gson instance excludes unexposed fields, and each @SerializedName gives the JSON key. A key
 * missing from the JSON leaves the field at its Java default, so numbers read as 0 and strings as
 * null.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 地址信息
 */
public class PoiChildResult implements Serializable {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("timeZone")
    public int timeZone;

    @Expose
    @SerializedName("dataType")
    public int dataType;

    @Expose
    @SerializedName("airportCode")
    public String airportCode;

    @Expose
    @SerializedName("airportShortName")
    public String airportShortName;

    @Expose
    @SerializedName("cityCode")
    public String cityCode;

    @Expose
    @SerializedName("cityName")
    public String cityName;

    @Expose
    @SerializedName("cityEName")
    public String cityEName;

    @Expose
    @SerializedName("distance")
    public float distance;

    @Expose
    @SerializedName("provinceName")
    public String provinceName;

    @Expose
    @SerializedName("provinceCode")
    public String provinceCode;

    @Expose
    @SerializedName("countryName")
    public String countryName;

    @Expose
    @SerializedName("index")
    public int index;

    /**
     * Flag held as a JSON number, not a boolean, so a JSON true or false under this key fails Gson
     * parsing.
     */
    @Expose
    @SerializedName("isDomestic")
    public int isDomestic;

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("overallIndex")
    public int overallIndex;

    @Expose
    @SerializedName("isCanSelect")
    public int isCanSelect;
}
