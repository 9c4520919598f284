/*
 * Carries six identifiers for a split ticket: one long apply ID and five strings for list, search,
 * solution, solution type and scenario. Every accessor consults ASMUtils under one key string
 * shared by the class, and the index follows declaration order: the nth field's getter uses 2n-1
 * and its setter 2n. For example, SolutionID, the fourth field, uses 7 and 8. When a handler is
 * found, it receives the call with the arguments in an Object array plus this model, and the field
 * is bypassed; otherwise the plain field is read or written.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class SplitTicketInfoModel extends TrainPalBaseModel {

    /** SplitApplyID */
    private long SplitApplyID;
    /** SplitListID */
    private String SplitListID;
    /** SplitSearchID */
    private String SplitSearchID;
    /** SolutionID */
    private String SolutionID;
    /** SolutionType */
    private String SolutionType;
    /** ScenarioType */
    private String ScenarioType;

    /**
     * SplitApplyID property
     *
     * @return
     */
    public long getSplitApplyID() {
		 // Casting to long unboxes the handler's result, so the handler must return a Long; null
		 // throws NullPointerException. Without a handler, an apply ID that was never set reads as
		 // 0.
		 if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",1)!=null)
        return (long)ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",1).accessFunc(1, new Object[0], this);return this.SplitApplyID;
    }

    /**
     * SplitApplyID property
     *
     * @param SplitApplyID
     */
    public void setSplitApplyID(long SplitApplyID) {
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",2)!=null){
		// new Long boxes the primitive for the Object array; the return right after it leaves the
		// field unchanged whenever a handler exists.
		ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",2).accessFunc(2, new Object[]{new Long(SplitApplyID)}, this);return;}
        this.SplitApplyID = SplitApplyID;
    }

    /**
     * SplitListID property
     *
     * @return
     */
    public String getSplitListID() {
		// String values pass through both paths unchanged, and an unset ID reads as null.
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",3)!=null)
        return (String)ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",3).accessFunc(3, new Object[0], this);return this.SplitListID;
    }

    /**
     * SplitListID property
     *
     * @param SplitListID
     */
    public void setSplitListID(String SplitListID) {
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",4)!=null){
		ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",4).accessFunc(4, new Object[]{SplitListID}, this);return;}
        this.SplitListID = SplitListID;
    }

    /**
     * SplitSearchID property
     *
     * @return
     */
    public String getSplitSearchID() {
		 // SplitSearchID, the third field, takes indices 5 and 6 under the pattern above.
		 if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",5)!=null)
        return (String)ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",5).accessFunc(5, new Object[0], this);return this.SplitSearchID;
    }

    /**
     * SplitSearchID property
     *
     * @param SplitSearchID
     */
    public void setSplitSearchID(String SplitSearchID) {
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",6)!=null){
		ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",6).accessFunc(6, new Object[]{SplitSearchID}, this);return;}
        this.SplitSearchID = SplitSearchID;
    }

    /**
     * SolutionID property
     *
     * @return
     */
    public String getSolutionID() {
		 if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",7)!=null)
        return (String)ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",7).accessFunc(7, new Object[0], this);return this.SolutionID;
    }

    /**
     * SolutionID property
     *
     * @param SolutionID
     */
    public void setSolutionID(String SolutionID) {
		// The argument goes to the handler and the setter returns, so the field keeps its previous
		// value on that path.
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",8)!=null){
		ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",8).accessFunc(8, new Object[]{SolutionID}, this);return;}
        this.SolutionID = SolutionID;
    }

    /**
     * SolutionType property
     *
     * @return
     */
    public String getSolutionType() {
		// SolutionType is a free-form string; nothing here checks or limits its value.
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",9)!=null)
        return (String)ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",9).accessFunc(9, new Object[0], this);return this.SolutionType;
    }

    /**
     * SolutionType property
     *
     * @param SolutionType
     */
    public void setSolutionType(String SolutionType) {
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",10)!=null){
		ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",10).accessFunc(10, new Object[]{SolutionType}, this);return;}
        this.SolutionType = SolutionType;
    }

    /**
     * ScenarioType property
     *
     * @return
     */
    public String getScenarioType() {
		 if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",11)!=null)
        return (String)ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",11).accessFunc(11, new Object[0], this);return this.ScenarioType;
    }

    /**
     * ScenarioType property
     *
     * @param ScenarioType
     */
    public void setScenarioType(String ScenarioType) {
		// Index 12 is the highest this class uses, matching six fields times two accessors.
		if(ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",12)!=null){
		ASMUtils.getInterface("01b785770bfeb377fe816f2b67c99133",12).accessFunc(12, new Object[]{ScenarioType}, this);return;}
        this.ScenarioType = ScenarioType;
    }
}
