/*
 * Adds a listId and a selected outbound TPJourney, both supplied from outside and null until set,
 * to the search inputs inherited from TPLocalSearchListModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.favourite.TPJourney;

public class TPLocalSearchListParams extends TPLocalSearchListModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 外部传入listId
    private String listId;
    // 外部传入selectOutwardJourney
    private TPJourney selectOutwardJourney;

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public TPJourney getSelectOutwardJourney() {
        return selectOutwardJourney;
    }

    public void setSelectOutwardJourney(TPJourney selectOutwardJourney) {
        this.selectOutwardJourney = selectOutwardJourney;
    }
}
