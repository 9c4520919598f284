/*
 * Response wrapper that adds a TPEUListResponseDataModel payload to the inherited response fields;
 * getData returns null until setData stores one.
 */
package com.eltatro.base.model.train.eu.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPEUListResponseModel extends TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TPEUListResponseDataModel Data;

    public TPEUListResponseDataModel getData (){
        return Data;
    }

    public void setData (TPEUListResponseDataModel Data){
        this.Data = Data;
    }


}
