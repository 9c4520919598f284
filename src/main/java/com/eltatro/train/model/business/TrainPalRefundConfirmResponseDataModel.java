/*
 * Holds the outcome of a refund confirmation: a numeric result code, an error message, a mailing
 * address, a receiver name, and a result title and message. Each of the twelve accessors asks
 * ASMUtils for a handler under this class's key and its own index, getters odd and setters even,
 * in field order. With a handler, the call and its arguments go there along with this instance.
 * Without one, the plain field is used.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundConfirmResponseDataModel extends TrainPalBaseModel {

    /**
     * ResultCode is a primitive int, so an unset code reads as 0; this class gives no code value
     * any special meaning.
     */
    private int ResultCode;
    private String ErrorMessage;
    private String MailingAddress;
    private String ReceiverName;
    private String ResultTitle;
    private String ResultMessage;

    public int getResultCode() {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 1) != null) {
            // The Object from the handler is unboxed to int here, which needs an Integer and
            // throws NullPointerException on null.
            return (int) ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 1).accessFunc(1, new Object[0], this);
        }
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 2) != null) {
            // resultCode is boxed into an Integer so it fits the Object argument array.
            ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 2).accessFunc(2, new Object[]{new Integer(resultCode)}, this);
            return;
        }
        ResultCode = resultCode;
    }

    public String getErrorMessage() {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 3) != null) {
            return (String) ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 3).accessFunc(3, new Object[0], this);
        }
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 4) != null) {
            ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 4).accessFunc(4, new Object[]{errorMessage}, this);
            // The early return skips the field write, so while a handler is present ErrorMessage
            // keeps whatever value it had before.
            return;
        }
        ErrorMessage = errorMessage;
    }

    public String getMailingAddress() {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 5) != null) {
            return (String) ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 5).accessFunc(5, new Object[0], this);
        }
        return MailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 6) != null) {
            ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 6).accessFunc(6, new Object[]{mailingAddress}, this);
            return;
        }
        // Strings are stored as given, with no trimming or null check, so the getters return null
        // for anything never set.
        MailingAddress = mailingAddress;
    }

    public String getReceiverName() {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 7) != null) {
            return (String) ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 7).accessFunc(7, new Object[0], this);
        }
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 8) != null) {
            ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 8).accessFunc(8, new Object[]{receiverName}, this);
            return;
        }
        ReceiverName = receiverName;
    }

    public String getResultTitle() {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 9) != null) {
            return (String) ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 9).accessFunc(9, new Object[0], this);
        }
        return ResultTitle;
    }

    public void setResultTitle(String resultTitle) {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 10) != null) {
            ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 10).accessFunc(10, new Object[]{resultTitle}, this);
            return;
        }
        ResultTitle = resultTitle;
    }

    public String getResultMessage() {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 11) != null) {
            return (String) ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 11).accessFunc(11, new Object[0], this);
        }
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        if (ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 12) != null) {
            ASMUtils.getInterface("1b48677da6f9145d1209b697d28e8085", 12).accessFunc(12, new Object[]{resultMessage}, this);
            return;
        }
        // The result title and message are separate fields; setting one never touches the other.
        ResultMessage = resultMessage;
    }
}
