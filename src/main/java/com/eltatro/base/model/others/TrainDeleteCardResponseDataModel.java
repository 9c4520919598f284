/*
 * Empty response payload for a card deletion, with only a no-argument constructor.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 删除卡
 */

public class TrainDeleteCardResponseDataModel extends TrainPalBaseModel {

    public TrainDeleteCardResponseDataModel() {
    }
}
