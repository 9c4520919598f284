/*
 * Response envelope that exposes the TPLiveTrackerResponseDataModel as Data; the other response
 * fields come from TrainPalBaseResponseModel, and Data stays null until it is set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPLiveTrackerResponseModel extends TrainPalBaseResponseModel {    
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPLiveTrackerResponseDataModel Data;

    public TPLiveTrackerResponseDataModel getData(){
        return Data;
    }

    public void setData(TPLiveTrackerResponseDataModel Data){
        this.Data = Data;
    }
}
