/*
 * Carries a refund response model plus a ticket code and a country code string. Each of the six
 * accessors checks ASMUtils.getInterface for a handler under this class's key and the accessor's
 * number, 1 through 6. With a handler, the call goes to accessFunc and any result is cast back;
 * without one, the field is read or set directly. Nothing here checks or transforms values, so
 * null or empty strings pass through unchanged.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;

public class TPEULocalRefundModel extends TrainPalBaseModel {

    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;

    /**
     * ticketCode and CountryCode are stored exactly as given. CountryCode is capitalised, so its
     * setter assigns without this, since the parameter countryCode has a different case.
     */
    private String ticketCode;
    private String CountryCode;

    public TrainPalRefundResponseDataModel getTrainPalRefundResponseDataModel() {
        if (ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 1) != null)
            return (TrainPalRefundResponseDataModel) ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 1).accessFunc(1, new Object[0], this);
        return trainPalRefundResponseDataModel;
    }

    public void setTrainPalRefundResponseDataModel(TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        if (ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 2) != null) {
            // Returning right after the handler call leaves the response model field untouched on
            // this path.
            ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 2).accessFunc(2, new Object[]{trainPalRefundResponseDataModel}, this);
            return;
        }
        this.trainPalRefundResponseDataModel = trainPalRefundResponseDataModel;
    }

    public String getTicketCode() {
        if (ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 3) != null)
            return (String) ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 3).accessFunc(3, new Object[0], this);
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        if (ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 4) != null) {
            ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 4).accessFunc(4, new Object[]{ticketCode}, this);
            return;
        }
        this.ticketCode = ticketCode;
    }

    public String getCountryCode() {
        if (ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 5) != null)
            return (String) ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 5).accessFunc(5, new Object[0], this);
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if (ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 6) != null) {
            ASMUtils.getInterface("4aa2263329fdb833434000454cd71475", 6).accessFunc(6, new Object[]{countryCode}, this);
            return;
        }
        CountryCode = countryCode;
    }
}
