/*
 * Carries the data of a split response: an int status, a message string and a list of
 * TrainSplitTicketDataModel entries, and is declared Serializable. Its six accessors use ASMUtils
 * indices 1 to 6 under one class key, each getter on an odd index and its setter on the next even
 * one. When no handler is found the fields are used directly, so an unset list reads as null
 * rather than empty.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

public class TrainSplitResponseDataModel extends TrainPalBaseModel
        implements Serializable {
    private String Message;
    private List<TrainSplitTicketDataModel> SplitTicketData;
    private int Status;

    public TrainSplitResponseDataModel() {
    }

    public int getStatus() {
        // The handler for index 1 must return a non-null Integer, since the result is unboxed with
        // intValue.
        if (ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 1) != null)
            return ((Integer) ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 1).accessFunc(1, new Object[0], this)).intValue();
        return Status;
    }

    public void setStatus(int status) {
        if (ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 2) != null) {
            ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 2).accessFunc(2, new Object[]{new Integer(status)}, this);
            return;
        }
        Status = status;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 3) != null)
            return (String) ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 3).accessFunc(3, new Object[0], this);
        return Message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 4) != null) {
            ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 4).accessFunc(4, new Object[]{message}, this);
            return;
        }
        Message = message;
    }

    public List<TrainSplitTicketDataModel> getSplitTicketData() {
        // The raw List cast is unchecked, so the element types of a handler's result are not
        // verified here.
        if (ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 5) != null)
            return (List) ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 5).accessFunc(5, new Object[0], this);
        return SplitTicketData;
    }

    public void setSplitTicketData(List<TrainSplitTicketDataModel> splitTicketData) {
        if (ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 6) != null) {
            ASMUtils.getInterface("29f766e3592f8a96e96daf2d86a468b3", 6).accessFunc(6, new Object[]{splitTicketData}, this);
            return;
        }
        // The caller's list is stored by reference, so later changes to it show through
        // getSplitTicketData.
        SplitTicketData = splitTicketData;
    }
}
