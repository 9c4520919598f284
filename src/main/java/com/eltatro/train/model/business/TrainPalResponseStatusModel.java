/*
 * Holds a response status: a timestamp string, an ack string, a list of error strings, a return
 * code and a return message. Each accessor asks ASMUtils.getInterface under this class's key,
 * using odd indices for getters and even for setters, from 1 for getTimestamp to 10 for
 * setRetMessage. A non-null lookup sends the call through accessFunc and leaves the field alone.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalResponseStatusModel extends TrainPalBaseModel {
    /**
     * Timestamp is kept as text and is never parsed here, so any format it arrives in is stored
     * unchanged.
     */
    private String Timestamp;
    private String Ack;
    /**
     * Errors stays null until set. On the field path the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<String> Errors;
    /**
     * RetCode is a String, not a number, so codes are compared and passed on as text.
     */
    private String RetCode;
    private String RetMessage;

    public String getTimestamp() {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 1) != null) {
            return ( String) ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 1).accessFunc(1, new Object[0], this);
        }
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 2) != null) {
            ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 2).accessFunc(2, new Object[]{timestamp}, this);
            return;
        }
        Timestamp = timestamp;
    }

    public String getAck() {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 3) != null) {
            return ( String) ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 3).accessFunc(3, new Object[0], this);
        }
        return Ack;
    }

    public void setAck(String ack) {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 4) != null) {
            ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 4).accessFunc(4, new Object[]{ack}, this);
            return;
        }
        Ack = ack;
    }

    public List<String> getErrors() {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 5) != null) {
            // The cast to List<String> is checked only as List at run time, and element types are
            // not checked until elements are read.
            return ( List<String>) ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 5).accessFunc(5, new Object[0], this);
        }
        return Errors;
    }

    /**
     * With a handler present, the list goes only to accessFunc and the field keeps its previous
     * value.
     */
    public void setErrors(List<String> errors) {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 6) != null) {
            ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 6).accessFunc(6, new Object[]{errors}, this);
            return;
        }
        Errors = errors;
    }

    public String getRetCode() {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 7) != null) {
            return ( String) ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 7).accessFunc(7, new Object[0], this);
        }
        return RetCode;
    }

    public void setRetCode(String retCode) {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 8) != null) {
            ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 8).accessFunc(8, new Object[]{retCode}, this);
            return;
        }
        RetCode = retCode;
    }

    public String getRetMessage() {
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 9) != null) {
            return ( String) ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 9).accessFunc(9, new Object[0], this);
        }
        return RetMessage;
    }

    public void setRetMessage(String retMessage) {
        // Index 10 is the last one used under this key and pairs with getter index 9.
        if (ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 10) != null) {
            ASMUtils.getInterface("0ce7961e7d1210ff25764fcf32b76d70", 10).accessFunc(10, new Object[]{retMessage}, this);
            return;
        }
        RetMessage = retMessage;
    }
}
