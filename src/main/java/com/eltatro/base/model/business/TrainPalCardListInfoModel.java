/*
 * Wraps a list of TrainPalCardInfoModel cards; the setter keeps the caller's list object and the
 * getter returns that same object, so changes to it show through the model.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalCardListInfoModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<com.eltatro.base.model.business.TrainPalCardInfoModel> cardList;

    public List<com.eltatro.base.model.business.TrainPalCardInfoModel> getCardList() {
        return cardList;
    }

    public void setCardList(List<com.eltatro.base.model.business.TrainPalCardInfoModel> cardList) {
        this.cardList = cardList;
    }

}
