/*
 * Carries what one refund step needs: a ticket code, country code and currency, plus the refund
 * response data for that ticket. Each field has one getter and one setter with no checks or logic,
 * so any of them stays null until it is set.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;

public class TPEULocalRefundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String ticketCode;
    private String CountryCode;
    private String Currency;

    /**
     * Stored and returned as given; this class neither reads nor validates its contents.
     */
    private TrainPalRefundResponseDataModel trainPalRefundResponseDataModel;

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public TrainPalRefundResponseDataModel getTrainPalRefundResponseDataModel() {
        return trainPalRefundResponseDataModel;
    }

    public void setTrainPalRefundResponseDataModel(TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        this.trainPalRefundResponseDataModel = trainPalRefundResponseDataModel;
    }
}
