/*
 * Pairs a card info model with an int source code; both accessors are plain reads and writes.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;

public class TrainPalLocalEditCardModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0 when setSource is never called.
     */
    private int source;

    private TrainPalCardInfoModel cardInfoModel;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public TrainPalCardInfoModel getCardInfoModel() {
        return cardInfoModel;
    }

    public void setCardInfoModel(TrainPalCardInfoModel cardInfoModel) {
        this.cardInfoModel = cardInfoModel;
    }
}
