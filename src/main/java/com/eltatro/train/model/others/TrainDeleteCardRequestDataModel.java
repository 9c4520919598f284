/*
 * Holds the long card ID that TrainDeleteCardRequestModel wraps as Data. Its getter and setter use
 * slots 1 and 2 of a handler from ASMUtils.getInterface when one exists, and otherwise the CardID
 * field, which defaults to 0.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainDeleteCardRequestDataModel extends TrainPalBaseModel{
    private long CardID;

    public long getCardID() {
        if (ASMUtils.getInterface("04ff94152353d59110247162c122ae43", 1) != null) {
            return (Long)ASMUtils.getInterface("04ff94152353d59110247162c122ae43", 1).accessFunc(1, new Object[0], this);
        } else {
            return CardID;
        }
    }

    public void setCardID(long CardID) {
        if (ASMUtils.getInterface("04ff94152353d59110247162c122ae43", 2) != null) {
            ASMUtils.getInterface("04ff94152353d59110247162c122ae43", 2).accessFunc(2, new Object[]{CardID}, this);
        } else {
            this.CardID = CardID;
        }
    }
}
