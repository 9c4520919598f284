/*
 * Wraps the ads request payload inside the shared base request type through a single data field.
 */
package com.eltatro.base.model.business;

public class TrainPalThirdPartAdsInfoRequestModel extends TrainPalBaseRequestModel {
    /**
     * This field has package access rather than being private, so classes in this package can read
     * or replace it without going through the accessors.
     */
    TrainPalThirdPartAdsInfoRequestDataModel data;

    public TrainPalThirdPartAdsInfoRequestDataModel getData() {
        return data;
    }

    public void setData(TrainPalThirdPartAdsInfoRequestDataModel data) {
        this.data = data;
    }
}
