/*
 * Bundles what a later booking step needs from a search: the outward and return journey objects,
 * the request model used for the search, the list response, and the ids and flags that identify
 * the chosen journeys and list. No field is derived from another, so callers set each value
 * through its setter and read it back through its getter. Every accessor first checks
 * ASMUtils.getInterface with this class's key and a slot number. On a non-null handler it forwards
 * the call through accessFunc and skips the field. Slots 1 to 14 follow the accessor order, and
 * the split-ticket level and journey style take 15 to 18 last.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TPHighChangeListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.others.TrainUkBaseModel;

import java.io.Serializable;

/**
 * Because of Serializable, Java serialization of an instance also writes the journey, request and
 * response objects it refers to, so each non-null one must itself be serializable or writing fails
 * with NotSerializableException.
 */
public class TPLocalHighChangeBookModel extends TrainUkBaseModel implements Serializable {

    /**
     * 去程数据
     */
    private TrainPalJourneysModel outwardJourney;

    /**
     * 回程数据
     */
    private TrainPalJourneysModel inwardJourney;

    /**
     * 组合请求参数
     */
    private TPHighChangeListRequestModel searchListResquestModel;


    /**
     * 去程ID
     */
    private String OutwardJourneyID;

    /**
     * 回程ID
     */
    private String InwardJourneysID;

    /**
     * List 集合Id
     */
    private String ListID;

    /**
     * 多段跳转标识
     */
    private int SplitTicketLevel;

    /**
     * 类型
     */
    private String JourneyStyle;


    /**
     * List响应model
     */
    private TrainPalSearchListResponseModel trainPalSearchListResponseModel;

    /**
     * Getter slot 1 pairs with setter slot 2, and every later pair follows the same odd-then-even
     * scheme; the null test and the forwarded call each repeat the getInterface lookup.
     */
    public TrainPalJourneysModel getOutwardJourney() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 1) != null) {
            // The handler's Object result is cast to TrainPalJourneysModel, so a handler returning
            // another type raises ClassCastException here.
            return (com.eltatro.train.model.buiness.base.TrainPalJourneysModel) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 1).accessFunc(1, new Object[0], this);
        }

        return outwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 2) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 2).accessFunc(2, new Object[]{outwardJourney}, this);
            // Returning right after the forwarded call keeps outwardJourney at its previous value;
            // only the handler receives the new object.
            return;
        }

        this.outwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getInwardJourney() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 3) != null) {
            return (com.eltatro.train.model.buiness.base.TrainPalJourneysModel) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 3).accessFunc(3, new Object[0], this);
        }

        return inwardJourney;
    }

    public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 4) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 4).accessFunc(4, new Object[]{inwardJourney}, this);
            return;
        }

        this.inwardJourney = inwardJourney;
    }

    public TPHighChangeListRequestModel getSearchListResquestModel() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 5) != null) {
            return (com.eltatro.train.model.business.TPHighChangeListRequestModel) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 5).accessFunc(5, new Object[0], this);
        }

        return searchListResquestModel;
    }

    public void setSearchListResquestModel(TPHighChangeListRequestModel searchListResquestModel) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 6) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 6).accessFunc(6, new Object[]{searchListResquestModel}, this);
            return;
        }

        this.searchListResquestModel = searchListResquestModel;
    }

    public String getOutwardJourneyID() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 7) != null) {
            return (java.lang.String) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 7).accessFunc(7, new Object[0], this);
        }

        return OutwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 8) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 8).accessFunc(8, new Object[]{outwardJourneyID}, this);
            return;
        }

        // Capitalized fields are assigned without this because the lower-case parameter is a
        // distinct identifier.
        OutwardJourneyID = outwardJourneyID;
    }

    public String getInwardJourneysID() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 9) != null) {
            return (java.lang.String) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 9).accessFunc(9, new Object[0], this);
        }

        return InwardJourneysID;
    }

    public void setInwardJourneysID(String inwardJourneysID) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 10) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 10).accessFunc(10, new Object[]{inwardJourneysID}, this);
            return;
        }

        InwardJourneysID = inwardJourneysID;
    }

    public String getListID() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 11) != null) {
            return (java.lang.String) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 11).accessFunc(11, new Object[0], this);
        }

        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 12) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 12).accessFunc(12, new Object[]{listID}, this);
            return;
        }

        ListID = listID;
    }

    public TrainPalSearchListResponseModel getTrainPalSearchListResponseModel() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 13) != null) {
            // The cast expects the handler to return a TrainPalSearchListResponseModel or null;
            // any other type raises ClassCastException.
            return (com.eltatro.train.model.business.TrainPalSearchListResponseModel) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 13).accessFunc(13, new Object[0], this);
        }

        return trainPalSearchListResponseModel;
    }

    public void setTrainPalSearchListResponseModel(TrainPalSearchListResponseModel trainPalSearchListResponseModel) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 14) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 14).accessFunc(14, new Object[]{trainPalSearchListResponseModel}, this);
            return;
        }

        this.trainPalSearchListResponseModel = trainPalSearchListResponseModel;
    }

    /**
     * This pair uses slots 15 and 16 even though SplitTicketLevel is declared before the response
     * model, because the slots follow accessor order rather than field order.
     */
    public int getSplitTicketLevel() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 15) != null) {
            // The (int) cast unboxes the handler's result, so it must be an Integer; a null would
            // throw NullPointerException during unboxing.
            return (int) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 15).accessFunc(15, new Object[0], this);
        }

        return SplitTicketLevel;
    }

    public void setSplitTicketLevel(int splitTicketLevel) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 16) != null) {
            // splitTicketLevel is autoboxed to an Integer to fit the Object[] argument array
            // handed to accessFunc.
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 16).accessFunc(16, new Object[]{splitTicketLevel}, this);
            return;
        }

        SplitTicketLevel = splitTicketLevel;
    }

    public String getJourneyStyle() {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 17) != null) {
            return (java.lang.String) ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 17).accessFunc(17, new Object[0], this);
        }

        return JourneyStyle;
    }

    /**
     * Slot 18 is the highest slot this class uses under its key, and the 17 and 18 pair comes last
     * in the accessor order.
     */
    public void setJourneyStyle(String journeyStyle) {
        if (ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 18) != null) {
            ASMUtils.getInterface("e46505a49b9ce5d51cc70247f7983119", 18).accessFunc(18, new Object[]{journeyStyle}, this);
            return;
        }

        JourneyStyle = journeyStyle;
    }
}
