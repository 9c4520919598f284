/*
 * Wraps the list of popups for a search list; the list is stored by reference and may be null or
 * empty.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPSearchListPopupDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TPPopupInfoModel> popupList;

    public List<TPPopupInfoModel> getPopupList() {
        return this.popupList;
    }

    public void setPopupList(List<TPPopupInfoModel> list) {
        this.popupList = list;
    }
}
