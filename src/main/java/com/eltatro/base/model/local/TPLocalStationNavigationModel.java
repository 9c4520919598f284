/*
 * Wraps a TPStationNavigationModel with a page id string and an int request source. The setters
 * return void and store values as given, so the page id and navigation model stay null and the
 * request source stays 0 until set.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPStationNavigationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalStationNavigationModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private TPStationNavigationModel stationNavigationModel;

    public String getPageID() {
        return PageID;
    }


    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field.
     */
    public void setPageID(String PageID) {
        this.PageID = PageID;
    }

    public int getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(int requestSource) {
        this.requestSource = requestSource;
    }

    public TPStationNavigationModel getStationNavigationModel() {
        return stationNavigationModel;
    }

    public void setStationNavigationModel(TPStationNavigationModel stationNavigationModel) {
        this.stationNavigationModel = stationNavigationModel;
    }

    private int requestSource;
    private String PageID;

}
