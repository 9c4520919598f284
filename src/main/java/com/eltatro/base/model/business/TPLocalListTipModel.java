/*
 * Extends TPLocalLiveTrackerModel with the conditions and results of a list search: stations,
 * passengers, popup items, journeys, tips, prompts and re-search info. Every setter returns this,
 * so values can be chained, as in new
 * TPLocalListTipModel().setOrigin(a).setDestination(b).setJourneys(list). Getters hand back the
 * stored fields, with one exception: getTipList first lets the hot-patch proxy take the call, and
 * its own body never returns null because it substitutes a fresh empty list.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.common.TPPromptInformationModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerModel;
import com.eltatro.confs.JourneyType;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 列表页的搜索条件和result
 */
public class TPLocalListTipModel extends TPLocalLiveTrackerModel {
    /**
     * Passed to PatchProxy.proxy in getTipList; whether that call is redirected depends on what
     * the patch library has stored here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //时间戳
    private String timestamp;
    //公告列表
    private List<AnnouncementModel> announcementList;
    //业务类型
    private String businessType;

    /**
     * Uses the same JourneyType enum that the list container uses to tell outward from return; it
     * is null until set.
     */
    private JourneyType boundType;
    private String pageID;
    //目的站
    private TrainPalStationModel destination;
    //出发站
    private TrainPalStationModel origin;

    private List<TPPassengerExModel> passengerList;

    private TPPopupInfoModel firstOrderItem;

    /**
     * The field name itself starts with get, which is why its accessors are named
     * getGetVoucherItem and setGetVoucherItem.
     */
    private TPPopupInfoModel getVoucherItem;
    private TPRecommendGarvoriaResponseDataModel recommendGarvoriaResponseDataModel;
    //页面列表展示信息
    private List<TrainPalJourneysModel> journeys;
    /**
     * Read only through getTipList, which turns null into an empty list.
     */
    private List<SearchTip> TipList;

    private List<TPPromptInformationModel> promptList;

    private TPReSearchInfoModel reSearchInfo;
    public String getTimestamp() {
        return timestamp;
    }

    public TPLocalListTipModel setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public List<AnnouncementModel> getAnnouncementList() {
        return announcementList;
    }

    public TPLocalListTipModel setAnnouncementList(
        List<AnnouncementModel> announcementList) {
        this.announcementList = announcementList;
        return this;
    }

    public String getBusinessType() {
        return businessType;
    }

    public TPLocalListTipModel setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public JourneyType getBoundType() {
        return boundType;
    }

    public TPLocalListTipModel setBoundType(JourneyType boundType) {
        this.boundType = boundType;
        return this;
    }

    public String getPageID() {
        return pageID;
    }

    public TPLocalListTipModel setPageID(String pageID) {
        this.pageID = pageID;
        return this;
    }

    public TrainPalStationModel getDestination() {
        return destination;
    }

    public TPLocalListTipModel setDestination(
        TrainPalStationModel destination) {
        this.destination = destination;
        return this;
    }

    public TrainPalStationModel getOrigin() {
        return origin;
    }

    public TPLocalListTipModel setOrigin(TrainPalStationModel origin) {
        this.origin = origin;
        return this;
    }

    public List<TPPassengerExModel> getPassengerList() {
        return passengerList;
    }

    public TPLocalListTipModel setPassengerList(
        List<TPPassengerExModel> passengerList) {
        this.passengerList = passengerList;
        return this;
    }

    public TPPopupInfoModel getFirstOrderItem() {
        return firstOrderItem;
    }

    public TPLocalListTipModel setFirstOrderItem(
        TPPopupInfoModel firstOrderItem) {
        this.firstOrderItem = firstOrderItem;
        return this;
    }

    public TPPopupInfoModel getGetVoucherItem() {
        return getVoucherItem;
    }

    public TPLocalListTipModel setGetVoucherItem(
        TPPopupInfoModel getVoucherItem) {
        this.getVoucherItem = getVoucherItem;
        return this;
    }

    public TPRecommendGarvoriaResponseDataModel getRecommendGarvoriaResponseDataModel() {
        return recommendGarvoriaResponseDataModel;
    }

    public TPLocalListTipModel setRecommendGarvoriaResponseDataModel(
        TPRecommendGarvoriaResponseDataModel recommendGarvoriaResponseDataModel) {
        this.recommendGarvoriaResponseDataModel = recommendGarvoriaResponseDataModel;
        return this;
    }

    public List<TrainPalJourneysModel> getJourneys() {
        return journeys;
    }

    public TPLocalListTipModel setJourneys(List<TrainPalJourneysModel> journeys) {
        this.journeys = journeys;
        return this;
    }

    /**
     * The suppression covers the unchecked cast of the patch result to List<SearchTip>.
     */
    @SuppressWarnings("unchecked")
    public List<SearchTip> getTipList() {
        // Marks method entry for tracing; each return path below calls AppMethodBeat.o with the
        // same id, so every entry has a matching exit.
        AppMethodBeat.i(4453);
        // 热修复补丁入口
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23629, new Class[0]);
        // On the patched path the result is cast without a check and returned as is, even if it is
        // null.
        if (proxyResult.isSupported) {
            List<SearchTip> patchedList = (List<SearchTip>) proxyResult.result;
            AppMethodBeat.o(4453);
            return patchedList;
        }
        // When TipList is null, a new empty list is built on each call and is not stored back; for
        // example, getTipList().add(tip) on a fresh model leaves TipList null.
        List<SearchTip> tipList = TipList == null ? new ArrayList<SearchTip>() : TipList;
        AppMethodBeat.o(4453);
        return tipList;
    }

    /**
     * Accepts null; getTipList then reports an empty list instead of null.
     */
    public TPLocalListTipModel setTipList(List<SearchTip> tipList) {
        TipList = tipList;
        return this;
    }

    public List<TPPromptInformationModel> getPromptList() {
        return promptList;
    }

    public TPLocalListTipModel setPromptList(
        List<TPPromptInformationModel> promptList) {
        this.promptList = promptList;
        return this;
    }

    public TPReSearchInfoModel getReSearchInfo() {
        return reSearchInfo;
    }

    public TPLocalListTipModel setReSearchInfo(TPReSearchInfoModel reSearchInfo) {
        this.reSearchInfo = reSearchInfo;
        return this;
    }
}
