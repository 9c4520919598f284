/*
 * Holds the body of a split payment request: a contact email, the split place, the transaction IDs
 * being paid, card or alternative payment details, a pay token and a last-change timestamp kept as
 * text. Each getter and setter takes the same two-way path. It asks ASMUtils for a handler under
 * this class's key and its own index. When a handler is returned, it delegates to accessFunc with
 * its arguments and this object; otherwise it reads or writes the field directly. Getters use the
 * odd indexes 1 to 13 and setters the even index right after, so each field owns one adjacent
 * pair.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalAPMInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

import java.util.List;

public class TrainPalSplitPayRequestDataModel extends TrainPalBaseModel {
    private String Email;
    /**
     * Boxed Long, so it stays null until set; callers that unbox it must check for null first.
     */
    private Long SplitPlaceID;
    private List<String> TransactionIDs;
    private TrainPalCardInfoModel PaymentCardInfo;
    private String PayToken;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    private String LastChange_DateTime;
    private TrainPalAPMInfoModel APMInfo;

    public String getEmail() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 1) != null) {
            // The handler's result is cast to String, so a handler returning another type throws
            // ClassCastException here.
            return (String) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 1).accessFunc(1, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 2) != null) {
            // When a handler is present, this method leaves the field untouched; the value reaches
            // the model only if the handler stores it.
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 2).accessFunc(2, new Object[]{email}, this);
        } else Email = email;
    }

    public Long getSplitPlaceID() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 3) != null) {
            return (Long) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 3).accessFunc(3, new Object[0], this);
        }
        return SplitPlaceID;
    }

    public void setSplitPlaceID(Long splitPlaceID) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 4) != null) {
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 4).accessFunc(4, new Object[]{splitPlaceID}, this);
        } else SplitPlaceID = splitPlaceID;
    }

    public List<String> getTransactionIDs() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 5) != null) {
            // The raw List cast returns an unchecked list, so element types are not verified until
            // the strings are read.
            return (List) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 5).accessFunc(5, new Object[0], this);
        }
        // On the fallback path the stored list itself is returned, so changes made through it
        // change this request.
        return TransactionIDs;
    }

    public void setTransactionIDs(List<String> transactionIDs) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 6) != null) {
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 6).accessFunc(6, new Object[]{transactionIDs}, this);
        } else TransactionIDs = transactionIDs;
    }

    public TrainPalCardInfoModel getPaymentCardInfo() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 7) != null) {
            return (TrainPalCardInfoModel) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 7).accessFunc(7, new Object[0], this);
        }
        return PaymentCardInfo;
    }

    public void setPaymentCardInfo(TrainPalCardInfoModel paymentCardInfo) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 8) != null) {
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 8).accessFunc(8, new Object[]{paymentCardInfo}, this);
        } else PaymentCardInfo = paymentCardInfo;
    }

    public String getPayToken() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 9) != null) {
            return (String) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 9).accessFunc(9, new Object[0], this);
        }
        return PayToken;
    }

    public void setPayToken(String payToken) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 10) != null) {
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 10).accessFunc(10, new Object[]{payToken}, this);
        } else PayToken = payToken;
    }

    public String getLastChange_DateTime() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 11) != null) {
            return (String) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 11).accessFunc(11, new Object[0], this);
        }
        return LastChange_DateTime;
    }

    public void setLastChange_DateTime(String lastChange_DateTime) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 12) != null) {
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 12).accessFunc(12, new Object[]{lastChange_DateTime}, this);
        } else LastChange_DateTime = lastChange_DateTime;
    }

    public TrainPalAPMInfoModel getAPMInfo() {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 13) != null) {
            return (TrainPalAPMInfoModel) ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 13).accessFunc(13, new Object[0], this);
        }
        return APMInfo;
    }

    public void setAPMInfo(TrainPalAPMInfoModel APMInfo) {
        if (ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 14) != null) {
            ASMUtils.getInterface("f6c8e58f3fcb3a0ec975fc3a8c5e67a9", 14).accessFunc(14, new Object[]{APMInfo}, this);
        } else this.APMInfo = APMInfo;
    }
}
