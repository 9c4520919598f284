package com.eltatro.eu.model.local;

import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseDataModel;

/**
 * Handed from the refund pages to TPEURefundConfirmActivity under "localRefundSuccessModel": the
 * refund-confirm response with the ticket code, country code and e-mail it applies to, and whether
 * the ticket was checked as collected.
 */
public class TPEULocalRefundSuccessModel extends TrainPalBaseModel {

    private String ticketCode;
    private String CountryCode;
    private String email;
    private boolean isCheckTicket;
    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;

    public boolean isCheckTicket() {
        return isCheckTicket;
    }

    public void setCheckTicket(boolean isCheckTicket) {
        this.isCheckTicket = isCheckTicket;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public TrainPalRefundConfirmResponseDataModel getTrainPalRefundConfirmResponseDataModel() {
        return trainPalRefundConfirmResponseDataModel;
    }

    public void setTrainPalRefundConfirmResponseDataModel(TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel) {
        this.trainPalRefundConfirmResponseDataModel = trainPalRefundConfirmResponseDataModel;
    }
}
