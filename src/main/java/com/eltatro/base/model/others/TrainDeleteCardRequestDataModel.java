/*
 * Request payload holding the ID of a card to delete, set through setCardID and read through
 * getCardId.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 删除卡
 */

public class TrainDeleteCardRequestDataModel  extends TrainPalBaseModel {

    private long cardId;

    public long getCardId() {
        return cardId;
    }

    public void setCardID(long cardId) {
        this.cardId = cardId;
    }
}
