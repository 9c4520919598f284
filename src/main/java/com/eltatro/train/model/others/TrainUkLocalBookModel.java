/*
 * Gathers in one object the outward and inward journeys, the search request and its response, the
 * chosen journey IDs, a list ID, a split-ticket level, a journey style, and an email and name. It
 * is Serializable, so the whole state can be written out and restored as one object graph. Each of
 * its 22 accessors asks ASMUtils.getInterface for a handler under this class's key, with getters
 * on odd indexes and setters on even ones from 1 to 22. A non-null handler receives the call
 * through accessFunc and the field is skipped; otherwise the field is read or written directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;

import java.io.Serializable;

/**
 * Serialization writes every non-static, non-transient field declared here. Any non-null journey,
 * request or response model held here must therefore itself be serializable, or writeObject fails
 * with NotSerializableException.
 */
public class TrainUkLocalBookModel extends TrainUkBaseModel implements Serializable {
    /**
     * @说明 出发程旅程
     */
    private TrainPalJourneysModel OutwardJourney;
    /**
     * @说明 返程旅程
     */
    private TrainPalJourneysModel InwardJourney;
    /**
     * @说明 搜索请求
     */
    private TrainPalSearchListRequestModel SearchListRequestModel;
    /**
     * @说明 去程ID
     */
    private String OutwardJourneyID = null;
    /**
     * @说明 回程ID
     */
    private String InwardJourneyID = null;
    /**
     * @说明 列表ID
     */
    private String ListID;

    /**
     * Unlike the other fields, this one is lower-case and has no note. It holds the search
     * response object whole, alongside SearchListRequestModel.
     */
    private TrainPalSearchListResponseModel trainPalSearchListResponseModel;

    /**
     * @说明 碎分等级
     */
    private int SplitTicketLevel;
    /**
     * @说明 旅行方式-单程
     */
    private String JourneyStyle;

    /**
     * @说明 邮件
     */
    private String Email;

    /**
     * @说明 姓名
     */
    private String Name;

    /**
     * 获取出发程旅程
     *
     * @return outwardJourney - 出发程旅程
     */
    public TrainPalJourneysModel getOutwardJourney() {
        // Returns the held reference, which is null until set. The journey object is shared with
        // whoever set it, not copied.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 1) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 1).accessFunc(1, new Object[0], this);
        }

        return OutwardJourney;
    }

    /**
     * 设置出发程旅程
     *
     * @param outwardJourney 出发程旅程
     */
    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        // The parameter is lower-case while the field is upper-case, so the plain assignment below
        // needs no this prefix.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 2) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 2).accessFunc(2, new Object[]{outwardJourney}, this);
            return;
        }

        OutwardJourney = outwardJourney;
    }

    /**
     * 获取返程旅程
     *
     * @return inwardJourney - 返程旅程
     */
    public TrainPalJourneysModel getInwardJourney() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 3) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 3).accessFunc(3, new Object[0], this);
        }

        return InwardJourney;
    }

    /**
     * 设置返程旅程
     *
     * @param inwardJourney 返程旅程
     */
    public void setInwardJourney(TrainPalJourneysModel inwardJourney) {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 4) != null) {
            // Passing null clears the inward journey. The journey is not linked to
            // InwardJourneyID, which must be set separately through its own setter.
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 4).accessFunc(4, new Object[]{inwardJourney}, this);
            return;
        }

        InwardJourney = inwardJourney;
    }

    /**
     * 获取搜索请求
     *
     * @return request - 搜索请求
     */
    public TrainPalSearchListRequestModel getSearchListRequestModel() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 5) != null) {
            return (TrainPalSearchListRequestModel) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 5).accessFunc(5, new Object[0], this);
        }

        return SearchListRequestModel;
    }

    /**
     * 设置搜索请求
     *
     * @param request 搜索请求
     */
    public void setSearchListRequestModel(TrainPalSearchListRequestModel request) {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 6) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 6).accessFunc(6, new Object[]{request}, this);
            return;
        }

        SearchListRequestModel = request;
    }

    /**
     * 获取去程ID
     *
     * @return outwardJourneyID - 去程ID
     */
    public String getOutwardJourneyID() {
        // The field starts as null through its explicit initializer, the same as Java's default,
        // so null here means no outward journey ID has been stored yet.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 7) != null) {
            return (String) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 7).accessFunc(7, new Object[0], this);
        }

        return OutwardJourneyID;
    }

    /**
     * 设置去程ID
     *
     * @param outwardJourneyID 去程ID
     */
    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 8) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 8).accessFunc(8, new Object[]{outwardJourneyID}, this);
            return;
        }

        OutwardJourneyID = outwardJourneyID;
    }

    /**
     * 获取回程ID
     *
     * @return inwardJourneyID - 回程ID
     */
    public String getInwardJourneyID() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 9) != null) {
            return (String) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 9).accessFunc(9, new Object[0], this);
        }

        return InwardJourneyID;
    }

    /**
     * 设置回程ID
     *
     * @param inwardJourneyID 回程ID
     */
    public void setInwardJourneyID(String inwardJourneyID) {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 10) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 10).accessFunc(10, new Object[]{inwardJourneyID}, this);
            return;
        }

        InwardJourneyID = inwardJourneyID;
    }

    /**
     * 获取列表ID
     *
     * @return listID - 列表ID
     */
    public String getListID() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 11) != null) {
            return (String) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 11).accessFunc(11, new Object[0], this);
        }

        return ListID;
    }

    /**
     * 设置列表ID
     *
     * @param listID 列表ID
     */
    public void setListID(String listID) {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 12) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 12).accessFunc(12, new Object[]{listID}, this);
            return;
        }

        ListID = listID;
    }


    /**
     * Returns whatever the index 13 handler gives; without a handler it returns the stored search
     * response, which is null until set.
     */
    public TrainPalSearchListResponseModel getTrainPalSearchListResponseModel() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 13) != null) {
            return (TrainPalSearchListResponseModel) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 13).accessFunc(13, new Object[0], this);
        }

        return trainPalSearchListResponseModel;
    }

    public void setTrainPalSearchListResponseModel(TrainPalSearchListResponseModel trainPalSearchListResponseModel) {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 14) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 14).accessFunc(14, new Object[]{trainPalSearchListResponseModel}, this);
            return;
        }

        this.trainPalSearchListResponseModel = trainPalSearchListResponseModel;
    }


    /**
     * 获取碎分等级
     *
     * @return SplitTicketLevel - 碎分等级
     */
    public int getSplitTicketLevel() {
        // The (int) cast on the handler's Object result unboxes it, so the handler must return an
        // Integer; a null result would throw NullPointerException. Without a handler the field is
        // 0 until the first set.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 15) != null) {
            return (int) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 15).accessFunc(15, new Object[0], this);
        }

        return SplitTicketLevel;
    }

    /**
     * 设置碎分等级
     *
     * @param splitTicketLevel 碎分等级
     */
    public void setSplitTicketLevel(int splitTicketLevel) {
        // The int argument is autoboxed to an Integer so it fits the Object array handed to
        // accessFunc.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 16) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 16).accessFunc(16, new Object[]{splitTicketLevel}, this);
            return;
        }

        SplitTicketLevel = splitTicketLevel;
    }

    /**
     * 获取旅行方式-单程
     *
     * @return journeyStyle - 旅行方式-单程
     */
    public String getJourneyStyle() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 17) != null) {
            return (String) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 17).accessFunc(17, new Object[0], this);
        }

        return JourneyStyle;
    }

    /**
     * 设置旅行方式-单程
     *
     * @param journeyStyle 旅行方式-单程
     */
    public void setJourneyStyle(String journeyStyle) {
        // JourneyStyle is a free string, and no check here ties it to whether InwardJourney or
        // InwardJourneyID is set.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 18) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 18).accessFunc(18, new Object[]{journeyStyle}, this);
            return;
        }

        JourneyStyle = journeyStyle;
    }

    /**
     * 获取邮件
     *
     * @return Email - 邮件
     */
    public String getEmail() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 19) != null) {
            return (String) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 19).accessFunc(19, new Object[0], this);
        }

        return Email;
    }

    /**
     * 设置邮件
     *
     * @param email 邮件
     */
    public void setEmail(String email) {
        // The email is stored as given, with no format check, so empty or null values pass
        // straight through.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 20) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 20).accessFunc(20, new Object[]{email}, this);
            return;
        }

        Email = email;
    }

    /**
     * 获取姓名
     *
     * @return name - 姓名
     */
    public String getName() {
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 21) != null) {
            return (String) ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 21).accessFunc(21, new Object[0], this);
        }

        return Name;
    }

    /**
     * 设置姓名
     *
     * @param name 姓名
     */
    public void setName(String name) {
        // Index 22 is the highest slot under this key. The name, like the email, is kept verbatim.
        if (ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 22) != null) {
            ASMUtils.getInterface("c9dd0bda8154432d765298b5236af64c", 22).accessFunc(22, new Object[]{name}, this);
            return;
        }

        Name = name;
    }
}
