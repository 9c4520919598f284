/*
 * Wraps one TrainPalCardInfoModel reference in a TrainPalBaseModel so a card can be passed on as a
 * single object; the reference is null until setCardModel runs.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;

public class TPLocalEditCardModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalCardInfoModel cardModel;

    public TrainPalCardInfoModel getCardModel() {
        return this.cardModel;
    }

    public void setCardModel(TrainPalCardInfoModel trainPalCardInfoModel) {
        this.cardModel = trainPalCardInfoModel;
    }
}
