package com.eltatro.train.model.business;


public class TPGetUnReadMessageCountResponseDataModel extends TrainPalBaseModel {

    /**
     * 未读信息数量
     */
    private int unReadMessageCount;

    /**
     * A primitive int, so an unset count reads as 0, never null.
     */
    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }
}
