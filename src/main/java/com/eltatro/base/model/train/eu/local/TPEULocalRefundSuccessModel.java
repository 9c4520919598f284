/*
 * Holds the data for the step after a refund is confirmed: ticket code, country code, email, a
 * check-ticket flag and the confirmation response. Each field has a plain getter and setter with
 * no logic, so the strings and the response stay null and the flag stays false until they are set.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel;

public class TPEULocalRefundSuccessModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String ticketCode;
    private String CountryCode;
    private String email;
    /**
     * Its accessors are isCheckTicket and setCheckTicket, so tools that derive bean property names
     * from accessors see a property named checkTicket.
     */
    private boolean isCheckTicket;

    public boolean isCheckTicket() {
        return isCheckTicket;
    }

    public void setCheckTicket(boolean isCheckTicket) {
        this.isCheckTicket = isCheckTicket;
    }

    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;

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
