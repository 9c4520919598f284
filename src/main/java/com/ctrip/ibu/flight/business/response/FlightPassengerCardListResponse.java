/*
 * Response payload holding a list of card entries that Gson reads from the JSON key ffpInfoList,
 * alongside the fields it inherits from the shared payload base.
 */
package com.ctrip.ibu.flight.business.response;

import com.ctrip.ibu.flight.business.jmodel.FFPInfoType;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightPassengerCardListResponse extends IbuResponsePayload {

    @SerializedName("ffpInfoList")
    @Expose
    public List<FFPInfoType> ffpInfoList;
}
