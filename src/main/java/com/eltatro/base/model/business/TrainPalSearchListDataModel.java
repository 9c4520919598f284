/*
 * Holds the body of a search list response: outward and inward journey lists, their announcements,
 * prompt information, tips, warning values and several IDs. Every accessor reads or writes one
 * field directly, so lists are shared by reference. Any field never set is null, or 0 for the two
 * int levels. The journey lists and announcement lists are independent fields, and nothing here
 * checks that they line up or that inward values are present.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.common.TPPromptInformationModel;

import java.util.List;

public class TrainPalSearchListDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Currency;
    private List<AnnouncementModel> InwardAnnouncements;
    private List<TrainPalJourneysModel> InwardJourneys;
    private String ListID;
    private List<AnnouncementModel> OutwardAnnouncements;
    private List<TrainPalJourneysModel> OutwardJourneys;
    private List<TPPromptInformationModel> PromptInformation;
    private TPReSearchInfoModel ReSearchInfo;
    private String SearchId;
    /**
     * ServiceWarnLevel and SplitTicketLevel are primitive ints and read 0 when unset, unlike the
     * object fields, which read null.
     */
    private int ServiceWarnLevel;
    private String ServiceWarnMsg;
    private String SplitSearchID;
    private int SplitTicketLevel;
    /**
     * Tips and searchTips are two separate lists: getTips and setTips reach this list of strings,
     * while getTipList and setTipList reach searchTips.
     */
    private List<String> Tips;
    /**
     * Its accessors are named getTipList and setTipList rather than after the field, so searching
     * by field name misses them.
     */
    private List<SearchTip> searchTips;
    private String TransactionId;
    /**
     * Kept apart from ListID; setting one never changes the other.
     */
    private String pageUpListID;

    public String getCurrency() {
        return Currency;
    }

    public List<AnnouncementModel> getInwardAnnouncements() {
        return InwardAnnouncements;
    }

    public List<TrainPalJourneysModel> getInwardJourneys() {
        return InwardJourneys;
    }

    public String getListID() {
        return ListID;
    }

    public List<AnnouncementModel> getOutwardAnnouncements() {
        return OutwardAnnouncements;
    }

    public List<TrainPalJourneysModel> getOutwardJourneys() {
        return OutwardJourneys;
    }

    public String getPageUpListID() {
        return this.pageUpListID;
    }

    public List<TPPromptInformationModel> getPromptInformation() {
        return PromptInformation;
    }

    public TPReSearchInfoModel getReSearchInfo() {
        return ReSearchInfo;
    }

    public String getSearchId() {
        return SearchId;
    }

    public int getServiceWarnLevel() {
        return ServiceWarnLevel;
    }

    public String getServiceWarnMsg() {
        return ServiceWarnMsg;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public int getSplitTicketLevel() {
        return SplitTicketLevel;
    }

    /**
     * Returns the same list object passed to setTipList, or null if that setter was never called.
     */
    public List<SearchTip> getTipList() {
        return this.searchTips;
    }

    public List<String> getTips() {
        return Tips;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setCurrency(String str) {
        this.Currency = str;
    }

    public void setInwardAnnouncements(List<AnnouncementModel> list) {
        this.InwardAnnouncements = list;
    }

    public void setInwardJourneys(List<TrainPalJourneysModel> list) {
        this.InwardJourneys = list;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setOutwardAnnouncements(List<AnnouncementModel> list) {
        this.OutwardAnnouncements = list;
    }

    public void setOutwardJourneys(List<TrainPalJourneysModel> list) {
        this.OutwardJourneys = list;
    }

    public void setPageUpListID(String str) {
        this.pageUpListID = str;
    }

    public void setPromptInformation(List<TPPromptInformationModel> list) {
        this.PromptInformation = list;
    }

    public void setReSearchInfo(TPReSearchInfoModel tPReSearchInfoModel) {
        this.ReSearchInfo = tPReSearchInfoModel;
    }

    public void setSearchId(String str) {
        this.SearchId = str;
    }

    public void setServiceWarnLevel(int i) {
        this.ServiceWarnLevel = i;
    }

    public void setServiceWarnMsg(String str) {
        this.ServiceWarnMsg = str;
    }

    public void setSplitSearchID(String str) {
        this.SplitSearchID = str;
    }

    /**
     * Stores the value as given; no range is enforced.
     */
    public void setSplitTicketLevel(int i) {
        this.SplitTicketLevel = i;
    }

    public void setTipList(List<SearchTip> list) {
        this.searchTips = list;
    }

    /**
     * Stores the caller's list without copying, as every list setter in this class does.
     */
    public void setTips(List<String> list) {
        this.Tips = list;
    }

    public void setTransactionId(String str) {
        this.TransactionId = str;
    }
}
