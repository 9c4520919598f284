/*
 * Holds the parameters of a split-ticket stop-info request in ten plain fields, and routes every
 * getter and setter through a runtime hook before it touches them. Each accessor asks
 * ASMUtils.getInterface for a handler under this class's fixed key and the accessor's own index.
 * When a handler is present, the accessor passes the call to its accessFunc with the same index,
 * the boxed arguments and this, and never touches the field. Only when no handler is registered
 * does it read or write the field directly. The indices run in pairs in field order, from 1 to 20,
 * with odd numbers for getters and even numbers for setters.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainPalSplitStopInfoRequestDataModel extends TrainPalBaseModel {

    /** 本地编号 */
    private long SplitApplyID;

    /** 子方案行程类型 */
    private String SolutionType;

    /** 子方案父报价 */
    private String SolutionID;

    /** 行程类型 */
    private String JourneyType;

    /** 产品ID */
    private String ListID;

    /** 搜索ID */
    private String SplitSearchID;

    /** 外层ID */
    private String SolutionCacheID;

    /** 是否检查剩票和涨价数量 */
    private Boolean NeedLive;

    /** 去程方案id */
    private String outwardSplitSolutionId;

    /** 返程方案id */
    private String inwardSplitSolutionId;

    /**
     * Slot 1 is the getter for SplitApplyID. A handler's result is cast to Long and unboxed, so a
     * null result throws NullPointerException and any other type throws ClassCastException.
     */
    public long getSplitApplyID() {
        // The handler is looked up here only to test whether one exists; it is fetched again on
        // the next line for the actual call.
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 1) != null) { // isSuppress
            return ((Long) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 1).accessFunc(1,
                    new Object[0], this)).longValue();
        }
        // On the direct path, a long field that was never set reads as 0, while the String fields
        // below start as null.
        return SplitApplyID;
    }

    /**
     * Setter slot 2 is paired with getter slot 1 for the same field.
     */
    public void setSplitApplyID(long SplitApplyID) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 2) != null) { // isSuppress
            // The primitive argument is boxed into a one-element array, the same shape that every
            // setter in this class passes to accessFunc.
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 2).accessFunc(2,
                    new Object[] { new Long(SplitApplyID) }, this);
            // Returning here means the field is not written when a handler takes the call, so a
            // later direct read still sees the old value.
            return;
        }
        this.SplitApplyID = SplitApplyID;
    }

    /**
     * Slot 3: the handler's result is cast to String, so a null result passes through as null.
     */
    public String getSolutionType() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 3) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 3).accessFunc(3,
                    new Object[0], this);
        }
        return SolutionType;
    }

    /**
     * Slot 4 places the String as the only array element; a null argument is passed along
     * unchanged.
     */
    public void setSolutionType(String SolutionType) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 4) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 4).accessFunc(4,
                    new Object[] { SolutionType }, this);
            return;
        }
        this.SolutionType = SolutionType;
    }

    /**
     * SolutionID uses slots 5 and 6, following the same getter-odd, setter-even pattern.
     */
    public String getSolutionID() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 5) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 5).accessFunc(5,
                    new Object[0], this);
        }
        return SolutionID;
    }

    public void setSolutionID(String SolutionID) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 6) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 6).accessFunc(6,
                    new Object[] { SolutionID }, this);
            return;
        }
        this.SolutionID = SolutionID;
    }

    /**
     * JourneyType uses slots 7 and 8.
     */
    public String getJourneyType() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 7) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 7).accessFunc(7,
                    new Object[0], this);
        }
        return JourneyType;
    }

    public void setJourneyType(String JourneyType) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 8) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 8).accessFunc(8,
                    new Object[] { JourneyType }, this);
            return;
        }
        this.JourneyType = JourneyType;
    }

    /**
     * ListID uses slots 9 and 10.
     */
    public String getListID() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 9) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 9).accessFunc(9,
                    new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String ListID) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 10) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 10).accessFunc(10,
                    new Object[] { ListID }, this);
            return;
        }
        this.ListID = ListID;
    }

    /**
     * SplitSearchID uses slots 11 and 12.
     */
    public String getSplitSearchID() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 11) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 11).accessFunc(11,
                    new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String SplitSearchID) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 12) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 12).accessFunc(12,
                    new Object[] { SplitSearchID }, this);
            return;
        }
        this.SplitSearchID = SplitSearchID;
    }

    /**
     * SolutionCacheID uses slots 13 and 14.
     */
    public String getSolutionCacheID() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 13) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 13).accessFunc(13,
                    new Object[0], this);
        }
        return SolutionCacheID;
    }

    public void setSolutionCacheID(String SolutionCacheID) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 14) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 14).accessFunc(14,
                    new Object[] { SolutionCacheID }, this);
            return;
        }
        this.SolutionCacheID = SolutionCacheID;
    }

    /**
     * NeedLive is a Boolean object, so besides true and false it can be null when unset. The
     * handler's result at slot 15 is only cast, not unboxed, so a null result comes back without
     * error.
     */
    public Boolean getNeedLive() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 15) != null) { // isSuppress
            return (Boolean) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 15).accessFunc(
                    15, new Object[0], this);
        }
        // Returns the wrapper itself, so a caller that unboxes it into a boolean gets a
        // NullPointerException while it is unset.
        return NeedLive;
    }

    /**
     * Slot 16 passes the Boolean as is, so null is a valid value to store or forward.
     */
    public void setNeedLive(Boolean NeedLive) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 16) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 16).accessFunc(16,
                    new Object[] { NeedLive }, this);
            return;
        }
        this.NeedLive = NeedLive;
    }

    /**
     * Slots 17 and 18 cover the outward solution id, and slots 19 and 20 the inward one, which is
     * the last pair in the sequence.
     */
    public String getOutwardSplitSolutionId() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 17) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 17).accessFunc(17,
                    new Object[0], this);
        }
        return outwardSplitSolutionId;
    }

    public void setOutwardSplitSolutionId(String outwardSplitSolutionId) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 18) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 18).accessFunc(18,
                    new Object[] { outwardSplitSolutionId }, this);
            return;
        }
        // The field is written only when no handler was found for slot 18.
        this.outwardSplitSolutionId = outwardSplitSolutionId;
    }

    public String getInwardSplitSolutionId() {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 19) != null) { // isSuppress
            return (String) ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 19).accessFunc(19,
                    new Object[0], this);
        }
        return inwardSplitSolutionId;
    }

    /**
     * Slot 20 is the highest index used under this class's key.
     */
    public void setInwardSplitSolutionId(String inwardSplitSolutionId) {
        if (ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 20) != null) { // isSuppress
            ASMUtils.getInterface("0a842fd370bd742c95d4f53564f57074", 20).accessFunc(20,
                    new Object[] { inwardSplitSolutionId }, this);
            return;
        }
        this.inwardSplitSolutionId = inwardSplitSolutionId;
    }
}
