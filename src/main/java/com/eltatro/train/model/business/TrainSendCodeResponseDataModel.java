/*
 * Empty payload type for a send-code response, adding nothing to TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TrainSendCodeResponseDataModel extends TrainPalBaseModel{


    public TrainSendCodeResponseDataModel() {
        super();
    }
}
