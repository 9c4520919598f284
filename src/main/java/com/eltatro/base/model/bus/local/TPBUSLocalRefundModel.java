/*
 * Bundles a ticket code string with a refund response data object. The two fields are set
 * independently, and nothing here ties the code to the response.
 */
package com.eltatro.base.model.bus.local;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;

/******************************************************
 * 类描述： 提交退票信息推送Model
 ******************************************************/
public class TPBUSLocalRefundModel extends TrainPalBaseModel {

    private String ticketCode;

    /**
     * Holds the exact reference passed to the setter rather than a copy, so later changes to that
     * response object show here.
     */
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;

    public String getTicketCode() {
        return ticketCode;
    }

    public TrainPalRefundResponseDataModel getTrainPalRefundResponseDataModel() {
        return trainPalRefundResponseDataModel;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTrainPalRefundResponseDataModel(
            TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        this.trainPalRefundResponseDataModel = trainPalRefundResponseDataModel;
    }
}
