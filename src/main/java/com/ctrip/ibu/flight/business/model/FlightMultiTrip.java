package com.ctrip.ibu.flight.business.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.joda.time.DateTime;

public class FlightMultiTrip implements Serializable {
    @Expose
    public FlightCity depCity;

    @Expose
    public FlightCity retCity;

    @Expose
    public DateTime depDate;

    public FlightMultiTrip() {

    }
}
