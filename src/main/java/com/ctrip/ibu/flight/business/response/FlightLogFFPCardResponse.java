/*
 * Response payload holding a single card record that Gson reads from the JSON key ffpCardInfo,
 * alongside the fields it inherits from the shared payload base.
 */
package com.ctrip.ibu.flight.business.response;

import com.ctrip.ibu.flight.business.jmodel.CardInfoType;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightLogFFPCardResponse extends IbuResponsePayload {

    @SerializedName("ffpCardInfo")
    @Expose
    public CardInfoType ffpCardInfo;

}
