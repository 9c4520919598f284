/*
 * Holds two String fields and one int field, each with a plain getter and setter.
 */
package com.eltatro.base.model.business;

public class TrainSplitTransferInfoModel extends TrainPalBaseModel {

    private String TransferDuration;
    private String TransferSummary;
    /**
     * TransferType is an int that defaults to 0, so an unset value is indistinguishable from an
     * explicit 0.
     */
    private int TransferType;

    public String getTransferDuration() {
        return TransferDuration;
    }

    public String getTransferSummary() {
        return TransferSummary;
    }

    public int getTransferType() {
        return TransferType;
    }

    public void setTransferDuration(String transferDuration) {
        TransferDuration = transferDuration;
    }

    public void setTransferSummary(String transferSummary) {
        TransferSummary = transferSummary;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setTransferType(int transferType) {
        TransferType = transferType;
    }
}
