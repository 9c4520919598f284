/*
 * Adds journey ID and type to the segment model, routing its own accessors through ASMUtils under
 * a different key string, where indexes restart at 1: 1 and 3 for the getters, 2 and 4 for the
 * setters. Inherited accessors keep the parent's key and indexes 1 to 36.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Each accessor first defers to an installed hotfix patch, if there is one.
 */
public class TrainPalSplitSegmentModel extends TrainPalSegmentModel{

    private String JourneyID;

    private String JourneyType;

    /**
     * Public field with no accessors, so reads and writes skip the replacement lookup; it starts
     * as false.
     */
    public boolean isExpand;

    public String getJourneyID() {
        if (ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 1) != null) {
            return (String) ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 1).accessFunc(1, new Object[0], this);
        }
        return JourneyID;
    }

    public void setJourneyID(String journeyID) {
        if (ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 2) != null) {
            // Under this class's key, index 2 is unrelated to the parent's index 2 used by
            // setSegmentID.
            ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 2).accessFunc(2, new Object[]{journeyID}, this);
            return;
        }
        JourneyID = journeyID;
    }

    public String getJourneyType() {
        if (ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 3) != null) {
            return (String) ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 3).accessFunc(3, new Object[0], this);
        }
        return JourneyType;
    }

    public void setJourneyType(String journeyType) {
        if (ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 4) != null) {
            ASMUtils.getInterface("3b8466b91f3821f2437a2bcb3b76229c", 4).accessFunc(4, new Object[]{journeyType}, this);
            return;
        }
        // The field is written only when no replacement for index 4 is registered.
        JourneyType = journeyType;
    }
}
