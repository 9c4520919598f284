/*
 * Holds one journey result as plain data: a duration string, a list of segment models, a price
 * with a currency symbol, change text, integer codes for source, search type and passenger, and an
 * availability flag. Each field sits behind a getter and setter that store and return values with
 * no checks. Callers fill the model before reading it.
 */
package com.eltatro.base.model.bus.local;

import com.eltatro.base.model.bus.TPBUSSegmentModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSLocalLiveTrackerModel extends TrainPalBaseModel {

    private String duration;

    private List<TPBUSSegmentModel> segmentList;

    private double price;

    /**
     * Starts as the pound sign, so a model whose setCurrency is never called still returns a
     * symbol; passing null to the setter replaces it with null.
     */
    private String currency = "£";

    private String changeInfo;

    private int source;

    /**
     * The capitalised field name lets the setter assign without this., because the parameter
     * differs only in the case of its first letter.
     */
    private int SearchType;

    private int passenger;

    /**
     * Boolean fields default to false, so isNotAvailable() returns false until
     * setNotAvailable(true) is called.
     */
    private boolean isNotAvailable;

    public String getChangeInfo() {
        return changeInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDuration() {
        return duration;
    }

    public int getPassenger() {
        return passenger;
    }

    public double getPrice() {
        return price;
    }

    public int getSearchType() {
        return SearchType;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it show in this model; it
     * is null if never set.
     */
    public List<TPBUSSegmentModel> getSegmentList() {
        return segmentList;
    }

    public int getSource() {
        return source;
    }

    public boolean isNotAvailable() {
        return isNotAvailable;
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setNotAvailable(boolean notAvailable) {
        isNotAvailable = notAvailable;
    }

    public void setPassenger(int passenger) {
        this.passenger = passenger;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public void setSegmentList(List<TPBUSSegmentModel> segmentList) {
        this.segmentList = segmentList;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
