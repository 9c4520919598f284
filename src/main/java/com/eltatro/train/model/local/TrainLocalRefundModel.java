/*
 * Groups the data of a refund: a ticket code, a ticketing option string, a refund response model
 * and a split order detail entity from the greendao package. Every getter and setter routes
 * through ASMUtils.getInterface with the shared key and an index from 1 to 8, getter before setter
 * in declaration order. A non-null handler takes the call and the field is bypassed, while a null
 * one lets the field access run. No method depends on another, so setters may be called in any
 * order.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;

public class TrainLocalRefundModel extends TrainPalBaseModel {
    /**
     * The ticket code and the ticketing option stay null until set; nothing here checks or trims
     * them.
     */
    private String ticketCode;
    private String ticketingOption;
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;
    /**
     * Holds the reference passed to the setter as it is, so changes made to that entity elsewhere
     * show up here.
     */
    private TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailResponseDataModel;

    public String getTicketCode() {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 1) != null) {
            // The handler's result is cast to String, so a handler under index 1 must return a
            // String or null, or a ClassCastException is thrown here.
            return (String) ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 1).accessFunc(1, new Object[0], this);
        }
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 2) != null) {
            ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 2).accessFunc(2, new Object[]{ticketCode}, this);
            return;
        }
        this.ticketCode = ticketCode;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 3) != null) {
            return (String) ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 3).accessFunc(3, new Object[0], this);
        }
        return ticketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 4) != null) {
            ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 4).accessFunc(4, new Object[]{ticketingOption}, this);
            return;
        }
        this.ticketingOption = ticketingOption;
    }

    public TrainPalRefundResponseDataModel getTrainPalRefundResponseDataModel() {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 5) != null) {
            return (TrainPalRefundResponseDataModel) ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 5).accessFunc(5, new Object[0], this);
        }
        return trainPalRefundResponseDataModel;
    }

    public void setTrainPalRefundResponseDataModel(TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 6) != null) {
            // The argument is wrapped in a one-element Object array, so the handler must read it
            // at position 0; the field itself is not written on this path.
            ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 6).accessFunc(6, new Object[]{trainPalRefundResponseDataModel}, this);
            return;
        }
        this.trainPalRefundResponseDataModel = trainPalRefundResponseDataModel;
    }

    public TrainPalSplitOrderDetailResponseDataModel getTrainPalSplitOrderDetailResponseDataModel() {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 7) != null) {
            return (TrainPalSplitOrderDetailResponseDataModel) ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 7).accessFunc(7, new Object[0], this);
        }
        return trainPalSplitOrderDetailResponseDataModel;
    }

    public void setTrainPalSplitOrderDetailResponseDataModel(TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailResponseDataModel) {
        if (ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 8) != null) {
            ASMUtils.getInterface("270b210ee68d78e66d1c263d075dad41", 8).accessFunc(8, new Object[]{trainPalSplitOrderDetailResponseDataModel}, this);
            return;
        }
        this.trainPalSplitOrderDetailResponseDataModel = trainPalSplitOrderDetailResponseDataModel;
    }
}
