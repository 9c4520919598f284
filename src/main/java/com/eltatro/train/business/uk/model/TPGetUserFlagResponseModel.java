/*
 * Response envelope for the user-flag query, carrying its Data as a map from string keys to string
 * values; the field starts null and getData returns whatever was last stored.
 */
package com.eltatro.train.business.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

import java.util.Map;

public class TPGetUserFlagResponseModel extends TrainPalBaseResponseModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    private Map<String,String> Data;

    public Map<String, String> getData() {
        return Data;
    }

    public void setData(Map<String, String> data) {
        Data = data;
    }
}
