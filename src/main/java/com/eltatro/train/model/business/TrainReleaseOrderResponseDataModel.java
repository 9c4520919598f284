package com.eltatro.train.model.business;

/**
 * 恢复预占座位返回包
 *
 */
public class TrainReleaseOrderResponseDataModel extends TrainPalBaseModel {


}
