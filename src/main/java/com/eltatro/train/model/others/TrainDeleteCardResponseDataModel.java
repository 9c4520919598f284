package com.eltatro.train.model.others;

import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 删除卡响应数据Model
 */
public class TrainDeleteCardResponseDataModel extends TrainPalBaseModel{
}
