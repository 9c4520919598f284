/*
 * Tags a split journey with a journey-mode string, a TempID, and the IDs of its outward and inward
 * legs, all held as strings. Each of the eight accessors first looks up a handler with
 * ASMUtils.getInterface, using this class's key and its own index: odd numbers for getters and
 * even numbers for setters. If a handler is found, the call is passed to its accessFunc and the
 * field is skipped; otherwise the field is read or set directly. No value is checked, so null or
 * empty strings are stored and returned as given.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 拆分行程
 */
public class TrainSplitRealJourneyModeJourneyTagModel extends TrainPalBaseModel{

    /**
     * 行程模式
     */
    private String JourneyTag;

    /**
     * Stored and returned like the other strings; nothing in this class derives, generates or
     * clears it.
     */
    private String TempID;


    /**
     * 去程ID
     */
    private String          OutwardJourneyID;

    /**
     * 回程ID
     */
    private String          InwardJourneyID;

    public String getJourneyTag() {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",1)!=null)
        return (String)ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",1).accessFunc(1,new Object[0],this);
        return JourneyTag;
    }

    public void setJourneyTag(String journeyTag) {
      // When a handler exists, it receives journeyTag in a one-element Object array, and
      // JourneyTag keeps its previous value.
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",2)!=null){ ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",2).accessFunc(2,new Object[]{journeyTag},this);  return;}
        JourneyTag = journeyTag;
    }

    public String getTempID() {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",3)!=null)
        return (String)ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",3).accessFunc(3,new Object[0],this);
        return TempID;
    }

    public void setTempID(String tempID) {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",4)!=null){ ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",4).accessFunc(4,new Object[]{tempID},this);  return;}
        TempID = tempID;
    }

    public String getOutwardJourneyID() {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",5)!=null)
        return (String)ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",5).accessFunc(5,new Object[0],this);
        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",6)!=null){ ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",6).accessFunc(6,new Object[]{outwardJourneyID},this);  return;}
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneyID() {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",7)!=null)
        return (String)ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",7).accessFunc(7,new Object[0],this);
        // Nothing ties this ID to OutwardJourneyID or requires either one to be set.
        return InwardJourneyID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
      if (ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",8)!=null){ ASMUtils.getInterface("cce034a2c24f1d0bad7f2974770c5beb",8).accessFunc(8,new Object[]{inwardJourneyID},this);  return;}
        InwardJourneyID = inwardJourneyID;
    }

}
