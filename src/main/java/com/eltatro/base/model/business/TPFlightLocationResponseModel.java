/*
 * Extends TrainPalBaseResponseModel and adds one capitalised Data field that holds a list of
 * TPFlightLocationInfoModel entries.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPFlightLocationResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is stored by reference as given, and it is null until setData is called.
     */
    private List<TPFlightLocationInfoModel> Data;

    public List<TPFlightLocationInfoModel> getData() {
        return this.Data;
    }

    public void setData(List<TPFlightLocationInfoModel> data) {
        this.Data = data;
    }
}
