/*
 * Payload returned for GetPassengerRequest, carrying the passenger list, which is null rather than
 * empty when the JSON has no passengers key.
 */
package com.ctrip.ibu.flight.business.jresponse;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPassengerResponse extends IbuResponsePayload implements Serializable {

    @Expose
    @SerializedName("passengers")
    public List<Passenger> passengers;

}
