/*
 * Holds a list of station results together with two int totals, each with a plain getter and
 * setter.
 */
package com.eltatro.base.model.business;

import com.eltatro.base.model.others.TrainStationInfoResponseDataModel;

import java.util.List;

public class TrainSearchStationInfoListResponseDataModel extends TrainPalBaseModel {

    /**
     * The list is null until setStations runs, so callers must check for null before iterating.
     */
    private List<TrainStationInfoResponseDataModel> Stations;
    /**
     * TotalCount and TotalPage are set separately, and nothing keeps them consistent with each
     * other or with the list's size.
     */
    private int TotalCount;
    private int TotalPage;

    public List<TrainStationInfoResponseDataModel> getStations() {
        return Stations;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    /**
     * Keeps the caller's list reference as is, without copying it.
     */
    public void setStations(List<TrainStationInfoResponseDataModel> stations) {
        Stations = stations;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        TotalPage = totalPage;
    }
}
