/*
 * Response payload for AddPassengerRequest. passengerIds lists the IDs returned for the added
 * passengers and is null when the key is missing.
 */
package com.ctrip.ibu.flight.business.jresponse;

import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddPassengerResponse extends IbuResponsePayload implements Serializable {

    @Expose
    @SerializedName("passengerIds")
    public List<String> passengerIds;

}
