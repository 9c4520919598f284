/*
 * Bundles four models for a split-ticket order, namely ticket data, the create-order response, a
 * local split model and a book price model, into one object. Each field has only a plain getter
 * and setter, with no checks or derived values.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;

public class TPPaymentSplitToCrnModel extends TrainPalBaseModel{

    private TrainSplitTicketDataModel splitTicketDataModel;
    /**
     * No link between the four fields is enforced. Any of them may be null, and each setter
     * replaces its own field without touching the others.
     */
    private TrainPalSplitCreateOrderResponseModel createOrderResponseModel;
    private TrainLocalSplitModel localSplitModel;
    /**
     * Stored by reference as given; nothing here reads prices from it or compares it with the
     * split data.
     */
    private TrainBookPriceModel trainBookPriceModel;

    public TrainPalSplitCreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(
        TrainPalSplitCreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public TrainLocalSplitModel getLocalSplitModel() {
        return localSplitModel;
    }

    public void setLocalSplitModel(TrainLocalSplitModel localSplitModel) {
        this.localSplitModel = localSplitModel;
    }

    public TrainSplitTicketDataModel getSplitTicketDataModel() {
        return splitTicketDataModel;
    }

    public void setSplitTicketDataModel(TrainSplitTicketDataModel splitTicketDataModel) {
        this.splitTicketDataModel = splitTicketDataModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }
}
