/*
 * Carries the inputs of a pay request: an email, a place id, a transaction id, a card info model,
 * a pay token, a last-change time kept as a String and an APM info model. Each of the fourteen
 * accessors checks ASMUtils.getInterface under one class key with its own index, 1 through 14.
 * When a handler comes back, the accessor passes the index, its arguments and this to accessFunc
 * and returns at once. Only when there is no handler does it touch the field, so a set that goes
 * to a handler leaves the field as it was.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayRequestDataModel extends TrainPalBaseModel{

    private String Email;

    private Long PlaceID;//placeId

    private String TransactionID;

    public String getEmail() {
        // The handler is fetched twice with the same key and index 1: once to test it and once to
        // call it.
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 1) != null) {
            return (String) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 1).accessFunc(1, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        // The new value reaches the handler as the only element of the argument array, and the
        // early return skips the assignment below.
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 2) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 2).accessFunc(2, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    public Long getPlaceID() {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 3) != null) {
            // The handler's result is cast to Long, so it must return a Long or null. A place id
            // that was never set also reads back as null, since PlaceID is a boxed Long.
            return (Long) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 3).accessFunc(3, new Object[0], this);
        }
        return PlaceID;
    }

    public void setPlaceID(Long placeID) {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 4) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 4).accessFunc(4, new Object[]{placeID}, this);
            return;
        }
        PlaceID = placeID;
    }


    /**
     * The transaction id pair takes 5 and 6, continuing the count from the place id pair without a
     * gap.
     */
    public String getTransactionID() {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 5) != null) {
            return (String) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 5).accessFunc(5, new Object[0], this);
        }
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 6) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 6).accessFunc(6, new Object[]{transactionID}, this);
            return;
        }
        TransactionID = transactionID;
    }

    /**
     * Fields are declared among the accessors, but indexes follow accessor order.
     * PaymentCardInfo's pair therefore uses 7 and 8.
     */
    private TrainPalCardInfoModel PaymentCardInfo;

    public TrainPalCardInfoModel getPaymentCardInfo() {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 7) != null) {
            return (TrainPalCardInfoModel) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 7).accessFunc(7, new Object[0], this);
        }
        return PaymentCardInfo;
    }

    public void setPaymentCardInfo(TrainPalCardInfoModel paymentCardInfo) {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 8) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 8).accessFunc(8, new Object[]{paymentCardInfo}, this);
            return;
        }
        PaymentCardInfo = paymentCardInfo;
    }

    private String PayToken;

    public String getPayToken() {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 9) != null) {
            return (String) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 9).accessFunc(9, new Object[0], this);
        }
        return PayToken;
    }

    public void setPayToken(String payToken) {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 10) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 10).accessFunc(10, new Object[]{payToken}, this);
            return;
        }
        PayToken = payToken;
    }

    /**
     * The last-change time is held as plain text. Nothing here parses or checks its format, so any
     * string, including null, is stored as given.
     */
    private String LastChange_DateTime;

    public String getLastChange_DateTime() {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 11) != null) {
            return (String) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 11).accessFunc(11, new Object[0], this);
        }
        return LastChange_DateTime;
    }

    public void setLastChange_DateTime(String lastChange_DateTime) {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 12) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 12).accessFunc(12, new Object[]{lastChange_DateTime}, this);
            return;
        }
        LastChange_DateTime = lastChange_DateTime;
    }

    private TrainPalAPMInfoModel APMInfo;

    public TrainPalAPMInfoModel getAPMInfo() {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 13) != null) {
            return (TrainPalAPMInfoModel) ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 13).accessFunc(13, new Object[0], this);
        }
        return APMInfo;
    }

    public void setAPMInfo(TrainPalAPMInfoModel APMInfo) {
        if (ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 14) != null) {
            ASMUtils.getInterface("454f5521cd8ae7ca53e711c6c1f76631", 14).accessFunc(14, new Object[]{APMInfo}, this);
            return;
        }
        // The parameter shadows the field of the same name, so the this prefix is needed. Without
        // it the parameter would be assigned to itself and the field would stay unchanged.
        this.APMInfo = APMInfo;
    }

}
