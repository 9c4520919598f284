/*
 * Carries a refund confirmation result together with an email address, a ticket code and a
 * check-ticket flag. Each value is set and read separately with no validation, so any field may
 * still hold null or its default when read.
 */
package com.eltatro.base.model.bus.local;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalRefundConfirmResponseDataModel;

/******************************************************
 * 类描述： 退款成功信息推送Model
 ******************************************************/
public class TPBUSLocalRefundSuccessModel extends TrainPalBaseModel {

    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;

    private String email;

    private String ticketCode;

    /**
     * Defaults to false. Its accessor pair is isCheckTicket and setCheckTicket, with the setter
     * dropping the is prefix.
     */
    private boolean isCheckTicket;

    public String getEmail() {
        return email;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public TrainPalRefundConfirmResponseDataModel getTrainPalRefundConfirmResponseDataModel() {
        return trainPalRefundConfirmResponseDataModel;
    }

    public boolean isCheckTicket() {
        return isCheckTicket;
    }

    public void setCheckTicket(boolean checkTicket) {
        isCheckTicket = checkTicket;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTrainPalRefundConfirmResponseDataModel(
            TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel) {
        this.trainPalRefundConfirmResponseDataModel = trainPalRefundConfirmResponseDataModel;
    }
}
