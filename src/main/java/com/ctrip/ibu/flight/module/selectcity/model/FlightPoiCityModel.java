/*
 * A serializable city record that Gson maps from JSON. Each field is bound to the JSON key named
 * in its @SerializedName, and @Expose keeps it included when exposure filtering is on. The numeric
 * fields default to 0 when their key is absent.
 */
package com.ctrip.ibu.flight.module.selectcity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightPoiCityModel implements Serializable {
    @SerializedName("airportName")
    @Expose
    public String airportName;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("cityId")
    @Expose
    public int cityId;
    @SerializedName("timeZone")
    @Expose
    public int timeZone;
    @SerializedName("international")
    @Expose
    public int international;
    @SerializedName("airportCode")
    @Expose
    public String airportCode;
    @SerializedName("refAirportCode")
    @Expose
    public String refAirportCode;
    @SerializedName("type")
    @Expose
    public int type;
    /**
     * Holds entries of this same type, so a city can nest child entries to any depth, and the list
     * stays null when the key is missing.
     */
    @SerializedName("subCityList")
    @Expose
    public List<FlightPoiCityModel> subCityList;
}
