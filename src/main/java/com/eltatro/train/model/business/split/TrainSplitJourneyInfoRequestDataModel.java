/*
 * Holds four request values, a boxed Long TempID and three strings, and exposes each through a
 * getter and setter pair. Every accessor first asks ASMUtils.getInterface for a handler under this
 * class's key and its own index, 1 to 8 in accessor order. When a handler is found, the call goes
 * to its accessFunc with the same index, the arguments in an Object array and this instance, and
 * the field is neither read nor written. The accessors use the field directly only when no handler
 * is found.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitJourneyInfoRequestDataModel extends TrainPalBaseModel{

    /**
     * Boxed, so it reads as null until set, unlike the primitive long TempID in
     * TrainSplitJourneyModeJourneyTagModel, which reads as 0.
     */
    private Long TempID;

    private String OutwardJourneyID;

    private String InwardJourneyID;

    private String JourneyTag;

    public Long getTempID() {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 1) != null) {
            // The handler's result is cast to Long; a null result comes back as null because the
            // return type is boxed.
            return (Long) ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return TempID;
    }

    public void setTempID(Long tempID) {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 2) != null) {
            // With a handler present, the early return leaves TempID at its previous value, so
            // what getTempID later returns depends on the handler at index 1, not on this field.
            ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 2)
                    .accessFunc(2, new Object[]{tempID}, this);
            return;
        }
        TempID = tempID;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 3) != null) {
            return (String) ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 4) != null) {
            ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 4)
                    .accessFunc(4, new Object[]{outwardJourneyID}, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 5) != null) {
            return (String) ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 6) != null) {
            ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 6)
                    .accessFunc(6, new Object[]{inwardJourneyID}, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }

    public String getJourneyTag() {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 7) != null) {
            return (String) ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return JourneyTag;
    }

    public void setJourneyTag(String journeyTag) {
        if (ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 8) != null) {
            ASMUtils.getInterface("a7241096bb57901af6efa1555b0d4b96", 8)
                    .accessFunc(8, new Object[]{journeyTag}, this);
            return;
        }
        JourneyTag = journeyTag;
    }
}
