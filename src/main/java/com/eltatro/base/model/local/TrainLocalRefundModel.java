/*
 * Groups refund response data, a split order detail entity, a ticket code and a ticketing option.
 * Each accessor is a plain field read or write. The two models are held by reference, so changes
 * made through them are seen by every holder of this object.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;

public class TrainLocalRefundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;
    private TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailResponseDataModel;
    /**
     * Both strings are stored as given, with no format check, and are null until set.
     */
    private String ticketCode;
    private String ticketingOption;

    public TrainPalRefundResponseDataModel getTrainPalRefundResponseDataModel() {
        return trainPalRefundResponseDataModel;
    }

    public void setTrainPalRefundResponseDataModel(TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        this.trainPalRefundResponseDataModel = trainPalRefundResponseDataModel;
    }

    public TrainPalSplitOrderDetailResponseDataModel getTrainPalSplitOrderDetailResponseDataModel() {
        return trainPalSplitOrderDetailResponseDataModel;
    }

    public void setTrainPalSplitOrderDetailResponseDataModel(TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailResponseDataModel) {
        this.trainPalSplitOrderDetailResponseDataModel = trainPalSplitOrderDetailResponseDataModel;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketingOption() {
        return ticketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        this.ticketingOption = ticketingOption;
    }
}
