package com.eltatro.base.model.business;

/**
 * 获取请求 用户钱包信息请求的数据明细
 */
public class TPWalletInfoyRequestDataModel extends TrainPalBaseModel {
}
