/*
 * Extends TrainPalBaseRequestModel with one more field, Encoded, which carries a
 * TrainPalBaseRequestDataModelV2 holding the JSON post data and the token. Its getter and setter
 * use indexes 1 and 2 with the same ASMUtils handler check as the other models.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

/**
 * 支持json的base request model
 */
public class TrainPalBaseRequestModelV2 extends TrainPalBaseRequestModel {
    private TrainPalBaseRequestDataModelV2 Encoded;

    public TrainPalBaseRequestDataModelV2 getEncoded() {
    	if(ASMUtils.getInterface("33d54a5f635f2d2cdb50c304484bb9d3", 1)!= null) return (TrainPalBaseRequestDataModelV2) ASMUtils.getInterface("33d54a5f635f2d2cdb50c304484bb9d3", 1).accessFunc(1, new Object[0], this);
        return Encoded;
    }

    /**
     * Stores the reference as given, so the data model is shared, not copied, and later changes to
     * it show through getEncoded().
     */
    public void setEncoded(TrainPalBaseRequestDataModelV2 encoded) {
    	if(ASMUtils.getInterface("33d54a5f635f2d2cdb50c304484bb9d3", 2)!= null){ASMUtils.getInterface("33d54a5f635f2d2cdb50c304484bb9d3", 2).accessFunc(2, new Object[]{encoded}, this);  return; }
        Encoded = encoded;
    }
}
