/*
 * Response wrapper whose Data holds the search-list popup container, so reaching a popup means
 * null-checking Data and then its popupList.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPSearchListPopupResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPSearchListPopupDataModel Data;

    public TPSearchListPopupDataModel getData() {
        return this.Data;
    }

    public void setData(TPSearchListPopupDataModel searchListPopupDataModel) {
        this.Data = searchListPopupDataModel;
    }
}
