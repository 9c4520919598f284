/*
 * Holds the inputs for requesting popup events: a group id, a list of TPPopupEventHistoryModel
 * history entries, an optional popup type and two flags. Each accessor reads or writes one field
 * directly. The first-install flag starts as true, while the flag about where aidSid came from
 * starts as false.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPEventsRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupId;
    /**
     * The history list is stored by reference as passed to its setter, and it is null until set.
     */
    private List<TPPopupEventHistoryModel> popupEventHistory;
    /**
     * 请求弹窗类型，可为空
     */
    private Integer popupType;
    /**
     * 是否为安装后第一次
     */
    private boolean isFirstInstall = true;
    /**
     * aidSid是否来源于Onelink
     */
    private boolean isAidSidFromOnelink;

    public String getGroupId() {
        return this.groupId;
    }

    public List<TPPopupEventHistoryModel> getPopupEventHistory() {
        return this.popupEventHistory;
    }

    /**
     * Returns a boxed Integer that may be null when no popup type is requested. Assigning the
     * result directly to an int would then throw a NullPointerException.
     */
    public Integer getPopupType() {
        return this.popupType;
    }

    /**
     * The field and this accessor share the name isAidSidFromOnelink, while the setter drops the
     * "is" prefix.
     */
    public boolean isAidSidFromOnelink() {
        return this.isAidSidFromOnelink;
    }

    /**
     * Returns true for a new instance, because the field starts as true. It changes only when
     * setFirstInstall(false) is called.
     */
    public boolean isFirstInstall() {
        return this.isFirstInstall;
    }

    public void setAidSidFromOnelink(boolean isAidSidFromOnelink) {
        this.isAidSidFromOnelink = isAidSidFromOnelink;
    }

    public void setFirstInstall(boolean isFirstInstall) {
        this.isFirstInstall = isFirstInstall;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPopupEventHistory(List<TPPopupEventHistoryModel> popupEventHistory) {
        this.popupEventHistory = popupEventHistory;
    }

    public void setPopupType(Integer popupType) {
        this.popupType = popupType;
    }
}
