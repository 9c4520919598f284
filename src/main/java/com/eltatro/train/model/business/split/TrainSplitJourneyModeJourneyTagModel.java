/*
 * Bundles one journey tag with a TempID and outward and inward journey ID strings; lists of these
 * sit in TrainSplitJourneyModeJourneyModel. Its fields match those of
 * TrainSplitJourneyInfoRequestDataModel, except that TempID is a primitive long here. Each
 * accessor defers to a handler that ASMUtils finds under this class's key and an index from 1 to 8
 * before using the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitJourneyModeJourneyTagModel extends TrainPalBaseModel {
    private String JourneyTag;
    /**
     * Primitive long, so an unset TempID reads as 0, while the boxed Long in the request data
     * model reads as null.
     */
    private long TempID;
    private String OutwardJourneyID;
    private String InwardJourneyID;

    public String getJourneyTag() {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 1) != null) {
            return (String) ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return JourneyTag;
    }

    public void setJourneyTag(String journeyTag) {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 2) != null) {
            ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 2)
                    .accessFunc(2, new Object[]{journeyTag}, this);
            return;
        }
        JourneyTag = journeyTag;
    }

    public long getTempID() {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 3) != null) {
            // The handler's Object is cast to Long and then unboxed, so a null result throws
            // NullPointerException.
            return (Long) ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return TempID;
    }

    public void setTempID(long tempID) {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 4) != null) {
            ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 4)
                    .accessFunc(4, new Object[]{new Long(tempID)}, this);
            return;
        }
        TempID = tempID;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 5) != null) {
            return (String) ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 6) != null) {
            ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 6)
                    .accessFunc(6, new Object[]{outwardJourneyID}, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 7) != null) {
            return (String) ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 8) != null) {
            ASMUtils.getInterface("c23bac821ca0264843cac6fa6abca47a", 8)
                    .accessFunc(8, new Object[]{inwardJourneyID}, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }
}
