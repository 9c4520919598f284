/*
 * Holds the four strings of a stop-over request: outward and inward journey IDs, a list ID and a
 * journey tag. Its eight accessors use ASMUtils indices 1 to 8 under one class key, each getter on
 * an odd index and its setter on the next. A non-null handler for an index takes over that call.
 * Otherwise the matching field is read or assigned, and any field never set reads as null.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitStopOverRequestDataModel extends TrainPalBaseModel
{
    private String InwardJourneyID;

    private String JourneyTag;

    private String ListID;

    private String OutwardJourneyID;

    public TrainSplitStopOverRequestDataModel()
    {
    }

    public String getOutwardJourneyID()
    {
        // Index 1 is fetched twice, once for the null test and once for the call, and the result
        // is cast to String.
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 1) != null)
            return (String)ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 1).accessFunc(1, new Object[0], this);
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID)
    {
        // With a handler present the setter returns early and OutwardJourneyID keeps its previous
        // value.
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 2) != null) {
            ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 2).accessFunc(2, new Object[] { outwardJourneyID }, this);
            return;
        }
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID()
    {
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 3) != null)
            return (String)ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 3).accessFunc(3, new Object[0], this);
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID)
    {
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 4) != null) {
            ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 4).accessFunc(4, new Object[] { inwardJourneyID }, this);
            return;
        }
        InwardJourneyID = inwardJourneyID;
    }

    public String getListID()
    {
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 5) != null)
            return (String)ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 5).accessFunc(5, new Object[0], this);
        // With no handler for index 5, this returns the list ID exactly as last set, or null if it
        // was never set.
        return ListID;
    }

    public void setListID(String listID)
    {
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 6) != null) {
            ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 6).accessFunc(6, new Object[] { listID }, this);
            return;
        }
        ListID = listID;
    }

    public String getJourneyTag()
    {
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 7) != null)
            return (String)ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 7).accessFunc(7, new Object[0], this);
        return JourneyTag;
    }

    public void setJourneyTag(String journeyTag)
    {
        // Index 8 is the last one this class uses; with no handler, setJourneyTag(null) sets the
        // tag back to null.
        if (ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 8) != null) {
            ASMUtils.getInterface("cd29f354053c3a174a6804386b221b46", 8).accessFunc(8, new Object[] { journeyTag }, this);
            return;
        }
        JourneyTag = journeyTag;
    }
}
