/*
 * Carries the result of a split stop-info call: a numeric status, a message and the list of split
 * segments. Each getter and setter first asks ASMUtils for a handler under this class's key, at
 * slots 1 to 6 with getters odd and setters even. It delegates to that handler when one is present
 * and otherwise uses its field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainPalSplitStopInfoResponseDataModel extends TrainPalBaseModel {

    /** 状态码 */
    private int Status;

    /** 提示信息 */
    private String Message;

    /** 拆分线路 */
    private List<TrainPalSplitSegmentModel> SegmentList;

    /**
     * The handler's result is cast to Integer and unboxed, so it must be a non-null Integer. On
     * the direct path, an int that was never set reads as 0.
     */
    public int getStatus() {
        if (ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 1) != null) { // isSuppress
            return ((Integer) ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 1)
                    .accessFunc(1, new Object[0], this)).intValue();
        }
        return Status;
    }

    public void setStatus(int Status) {
        if (ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 2) != null) { // isSuppress
            // The int is boxed so that it fits the Object argument array.
            ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 2).accessFunc(2,
                    new Object[] { new Integer(Status)}, this);
            return;
        }
        this.Status = Status;
    }

    /**
     * Slots 3 and 4 handle the message, which stays null until set.
     */
    public String getMessage() {
        if (ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 3) != null) { // isSuppress
            return (String) ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 3).accessFunc(3,
                    new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String Message) {
        if (ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 4) != null) { // isSuppress
            ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 4).accessFunc(4,
                    new Object[] { Message }, this);
            return;
        }
        this.Message = Message;
    }

    /**
     * The cast to a generic List is unchecked, so the element type is not verified here. An
     * element of the wrong type fails only later, when it is read as a segment.
     */
    public List<TrainPalSplitSegmentModel> getSegmentList() {
        if (ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 5) != null) { // isSuppress
            return (List<TrainPalSplitSegmentModel>) ASMUtils.getInterface(
                    "d84b47d5ef90eb32c4154fbc2ab164f0", 5).accessFunc(5, new Object[0], this);
        }
        // The list may be null if it was never set, so callers that iterate over it need to check
        // first.
        return SegmentList;
    }

    public void setSegmentList(List<TrainPalSplitSegmentModel> SegmentList) {
        if (ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 6) != null) { // isSuppress
            ASMUtils.getInterface("d84b47d5ef90eb32c4154fbc2ab164f0", 6).accessFunc(6,
                    new Object[] { SegmentList }, this);
            return;
        }
        // Stores the caller's list itself, so changes made to that list afterwards are visible
        // here.
        this.SegmentList = SegmentList;
    }
}
