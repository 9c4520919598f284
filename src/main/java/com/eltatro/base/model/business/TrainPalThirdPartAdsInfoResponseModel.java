/*
 * Wraps the ad response payload in the shared base response type; getData returns null until a
 * payload has been set.
 */
package com.eltatro.base.model.business;

public class TrainPalThirdPartAdsInfoResponseModel extends TrainPalBaseResponseModel {
    private TrainPalThirdPartAdsInfoResponseDataModel Data;

    public TrainPalThirdPartAdsInfoResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainPalThirdPartAdsInfoResponseDataModel data) {
        Data = data;
    }
}
