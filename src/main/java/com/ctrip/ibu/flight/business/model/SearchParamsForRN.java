package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.flight.support.FlightPassengerCountEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A flight search as the hybrid pages pass it back and forth: trip type ("OW", "RT", "MT"), the
 * hybrid cabin class number, whether the trip is international, the passenger counts and the
 * segments.
 */
public class SearchParamsForRN implements Serializable {
    @Expose
    @SerializedName("tripType")
    public String tripType;

    @Expose
    @SerializedName("classType")
    public int classType;

    @Expose
    @SerializedName("isInternational")
    public boolean isInternational;

    @Expose
    @SerializedName("passengerCountEntity")
    public FlightPassengerCountEntity passengerCountEntity;

    @Expose
    @SerializedName("segments")
    public List<SegmentForRN> segments;
}
