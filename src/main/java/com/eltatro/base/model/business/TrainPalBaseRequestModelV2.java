/*
 * Request that keeps the inherited Header and adds an Encoded member, a
 * TrainPalBaseRequestDataModelV2 holding the PostData and Token strings.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalBaseRequestModelV2 extends TrainPalBaseRequestModel {

    /**
     * Declaring this static again hides the parent's field of the same name, so
     * TrainPalBaseRequestModelV2.changeQuickRedirect and
     * TrainPalBaseRequestModel.changeQuickRedirect are separate variables.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalBaseRequestDataModelV2 Encoded;

    public TrainPalBaseRequestDataModelV2 getEncoded() {
        return this.Encoded;
    }

    public void setEncoded(TrainPalBaseRequestDataModelV2 encoded) {
        this.Encoded = encoded;
    }

}
