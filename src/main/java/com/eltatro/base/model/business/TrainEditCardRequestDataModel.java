package com.eltatro.base.model.business;

/**
 * 同步常用联系人请求data
 */
public class TrainEditCardRequestDataModel extends TrainPalCardInfoModel {
}
