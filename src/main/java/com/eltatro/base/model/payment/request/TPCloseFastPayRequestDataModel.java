package com.eltatro.base.model.payment.request;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Request body that closes fast pay on a saved card: {"cardId": ...}.
 */
public class TPCloseFastPayRequestDataModel extends TrainPalBaseModel {
    private long cardId;

    public long getCardId() {
        return this.cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }
}
