/*
 * Carries the parameters of a bus journey search: departure and arrival location codes, outward
 * and inward departure date-times, passengers, a list id, a selected outward solution id, a search
 * type and a backward-search flag. It extends TrainPalBaseRequestModel and adds only plain getter
 * and setter pairs. None of these validates or converts its value, so date-times stay exactly the
 * strings the caller gives.
 */
package com.eltatro.base.model.bus;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.favourite.TPSearchListRequest;

import java.util.List;

public class TPBusSearchListRequest extends TrainPalBaseRequestModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String arrivalLocationCode;
    private String departureLocationCode;
    /**
     * Nothing here checks that the inward date-time follows the outward one, or that either is
     * set; both stay null until assigned.
     */
    private String inwardDepartureDateTime;
    private String listId;
    private String outwardDepartureDateTime;
    /**
     * The element type is the Passenger nested in TPSearchListRequest, so this bus request shares
     * its passenger shape with that request model. The list reference is stored and returned
     * without copying.
     */
    private List<TPSearchListRequest.Passenger> passengers;
    /**
     * Primitive fields default to false and 0, so a request that never calls setSearchBackward or
     * setSearchType reads back those values rather than an unset state.
     */
    private boolean searchBackward;
    private int searchType;
    private String selectedOutwardSolutionId;

    public String getArrivalLocationCode() {
        return this.arrivalLocationCode;
    }

    public String getDepartureLocationCode() {
        return this.departureLocationCode;
    }

    public String getInwardDepartureDateTime() {
        return this.inwardDepartureDateTime;
    }

    public String getListId() {
        return this.listId;
    }

    public String getOutwardDepartureDateTime() {
        return this.outwardDepartureDateTime;
    }

    public List<TPSearchListRequest.Passenger> getPassengers() {
        return this.passengers;
    }

    public int getSearchType() {
        return this.searchType;
    }

    public String getSelectedOutwardSolutionId() {
        return this.selectedOutwardSolutionId;
    }

    public boolean isSearchBackward() {
        return this.searchBackward;
    }

    public void setArrivalLocationCode(String arrivalLocationCode) {
        this.arrivalLocationCode = arrivalLocationCode;
    }

    public void setDepartureLocationCode(String departureLocationCode) {
        this.departureLocationCode = departureLocationCode;
    }

    public void setInwardDepartureDateTime(String inwardDepartureDateTime) {
        this.inwardDepartureDateTime = inwardDepartureDateTime;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setOutwardDepartureDateTime(String outwardDepartureDateTime) {
        this.outwardDepartureDateTime = outwardDepartureDateTime;
    }

    public void setPassengers(List<TPSearchListRequest.Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setSearchBackward(boolean searchBackward) {
        this.searchBackward = searchBackward;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSelectedOutwardSolutionId(String selectedOutwardSolutionId) {
        this.selectedOutwardSolutionId = selectedOutwardSolutionId;
    }
}
