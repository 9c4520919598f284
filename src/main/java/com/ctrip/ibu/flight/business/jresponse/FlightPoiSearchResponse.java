/*
 * Response for the POI search, holding the matching PoiResult entries and an isRecommend int flag.
 * results is null, not empty, when the JSON omits it.
 */
package com.ctrip.ibu.flight.business.jresponse;

import com.ctrip.ibu.flight.business.jmodel.PoiResult;
import com.ctrip.ibu.network.response.TripBaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * POI search 返回值
 */
public class FlightPoiSearchResponse extends TripBaseResponse implements Serializable {

    @Expose
    @SerializedName("results")
    public ArrayList<PoiResult> results;

    @Expose
    @SerializedName("isRecommend")
    public int isRecommend;
}
