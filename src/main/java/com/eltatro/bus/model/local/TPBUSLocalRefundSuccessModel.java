/*
 * Bundles a refund-confirm response with an email, a ticket code and a check-ticket flag, on top
 * of TrainPalBaseModel. Each of its eight accessors first asks ASMUtils for a handler under this
 * class's key and its own index, with getters odd and setters even from 1 to 8. A handler that is
 * found gets the index, the arguments and this through accessFunc, and replaces the field access
 * entirely. Without a handler, the field is read or written directly.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalRefundConfirmResponseDataModel;

public class TPBUSLocalRefundSuccessModel extends TrainPalBaseModel {

    private TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel;

    /**
     * Stored as given, with no format check; null is allowed.
     */
    private String email;

    private String ticketCode;

    /**
     * Defaults to false until setCheckTicket runs. The accessors are named isCheckTicket and
     * setCheckTicket, so the setter drops the "is".
     */
    private boolean isCheckTicket;

    public TrainPalRefundConfirmResponseDataModel getTrainPalRefundConfirmResponseDataModel() {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 1) != null) {
            return (TrainPalRefundConfirmResponseDataModel) ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 1).accessFunc(1, new Object[0], this);
        }
        return trainPalRefundConfirmResponseDataModel;
    }

    public void setTrainPalRefundConfirmResponseDataModel(
            TrainPalRefundConfirmResponseDataModel trainPalRefundConfirmResponseDataModel) {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 2) != null) {
            ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 2).accessFunc(2, new Object[]{trainPalRefundConfirmResponseDataModel}, this);
            return;

        }
        this.trainPalRefundConfirmResponseDataModel = trainPalRefundConfirmResponseDataModel;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 3) != null) {
            return (String) ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 3).accessFunc(3, new Object[0], this);
        }
        return email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 4) != null) {
            ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 4).accessFunc(4, new Object[]{email}, this);
            return;
        }
        this.email = email;
    }

    public String getTicketCode() {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 5) != null) {
            return (String) ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 5).accessFunc(5, new Object[0], this);
        }
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 6) != null) {
            ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 6).accessFunc(6, new Object[]{ticketCode}, this);
            return;

        }
        this.ticketCode = ticketCode;
    }

    public boolean isCheckTicket() {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 7) != null) {
            // The handler's Object result is cast to Boolean and then unboxed. A null result
            // therefore throws NullPointerException, and a non-Boolean result throws
            // ClassCastException.
            return (Boolean) ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 7).accessFunc(7, new Object[0], this);
        }
        return isCheckTicket;
    }

    public void setCheckTicket(boolean checkTicket) {
        if (ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 8) != null) {
            // The flag reaches the handler as a Byte, not a Boolean: true becomes (byte) 1 and
            // false becomes (byte) 0, so the handler must read a number.
            ASMUtils.getInterface("42057260c70c395ce0547682b486982c", 8).accessFunc(8, new Object[]{checkTicket ? (byte) 1 : (byte) 0}, this);
            return;

        }
        isCheckTicket = checkTicket;
    }
}
