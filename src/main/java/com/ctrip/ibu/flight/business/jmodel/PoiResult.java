/*
 * Gson model for one top-level POI search result, as listed in FlightPoiSearchResponse.results. It
 * repeats the location fields of PoiChildResult, adds search, map-word and virtual-region data,
 * and nests child entries in two separate lists of PoiChildResult. Absent keys leave numbers at 0
 * and strings and lists at null, so callers must null-check childResults and virtualChildResults
 * before iterating.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地址信息
 */
public class PoiResult implements Serializable {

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
    @SerializedName("searchIndex")
    public int searchIndex;

    @Expose
    @SerializedName("virtualRegionCode")
    public String virtualRegionCode;

    /**
     * Read as sent; nothing here ties this count to the size of childResults or
     * virtualChildResults.
     */
    @Expose
    @SerializedName("childCount")
    public int childCount;

    @Expose
    @SerializedName("mapWord")
    public String mapWord;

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
    @SerializedName("countryCode")
    public String countryCode;

    @Expose
    @SerializedName("childResults")
    public ArrayList<PoiChildResult> childResults;

    @Expose
    @SerializedName("virtualChildResults")
    public ArrayList<PoiChildResult> virtualChildResults;

    @Expose
    @SerializedName("index")
    public int index;

    @Expose
    @SerializedName("isDomestic")
    public int isDomestic;

    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("overallIndex")
    public int overallIndex;

    /**
     * An int flag like isDomestic, so a JSON boolean under this key fails parsing.
     */
    @Expose
    @SerializedName("isCanSelect")
    public int isCanSelect;
}
