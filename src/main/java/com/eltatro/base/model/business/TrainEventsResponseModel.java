/*
 * Response wrapper that adds a single TPEventsResponseDataModel payload to the inherited response
 * fields, read and replaced through getData and setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainEventsResponseModel extends TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TPEventsResponseDataModel Data;

    public TPEventsResponseDataModel getData (){
        return Data;
    }

    public void setData (TPEventsResponseDataModel Data){
        this.Data = Data;
    }

}
