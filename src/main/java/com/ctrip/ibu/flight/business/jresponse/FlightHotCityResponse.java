/*
 * Response DTO for the hot-city query, holding a list of HotCity entries that is null when
 * hotCitys is absent from the JSON.
 */
package com.ctrip.ibu.flight.business.jresponse;

import com.ctrip.ibu.flight.business.jmodel.HotCity;
import com.ctrip.ibu.network.response.TripBaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Flight输出DTO
 */
public class FlightHotCityResponse extends TripBaseResponse implements Serializable {

    @Expose
    @SerializedName("hotCitys")
    public ArrayList<HotCity> hotCitys;

}
