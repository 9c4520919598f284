/*
 * Groups the segments of one sub-journey with the sub-journey's origin and destination, their
 * location codes, its departure and arrival date-times, its duration and an ID, all stored as
 * unchecked strings. Nothing keeps the endpoint fields or times in step with the first and last
 * entries of the segment list. Callers that change the segments must update these fields
 * themselves.
 */
package com.eltatro.base.model.business;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class declares Serializable itself, the type of every non-transient field must also
 * be serializable for Java serialization to succeed, and that includes the segment model held in
 * segmentList.
 */
public class TrainPalSubJourneyModel extends TrainPalBaseModel implements Serializable{

    private String arrivalDateTime;
    private String departureDateTime;
    private String destination;
    private String destinationLocationCode;
    private String duration;
    private String origin;
    private String originLocationCode;
    /**
     * The getter returns the stored list itself and the setter keeps the caller's list without
     * copying it. The list is null until set, and the segments stay in the order of the list that
     * was passed in.
     */
    private List<TrainPalSegmentModel> segmentList;
    private String subJourneyId;

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationLocationCode() {
        return destinationLocationCode;
    }

    public String getDuration() {
        return duration;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginLocationCode() {
        return originLocationCode;
    }

    public List<TrainPalSegmentModel> getSegmentList() {
        return segmentList;
    }

    public String getSubJourneyId() {
        return subJourneyId;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationLocationCode(String destinationLocationCode) {
        this.destinationLocationCode = destinationLocationCode;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginLocationCode(String originLocationCode) {
        this.originLocationCode = originLocationCode;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
        this.segmentList = segmentList;
    }

    public void setSubJourneyId(String subJourneyId) {
        this.subJourneyId = subJourneyId;
    }
}
