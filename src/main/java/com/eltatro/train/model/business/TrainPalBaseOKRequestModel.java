package com.eltatro.train.model.business;

/**
 * 没用Data的接口专门请求Request类
 */
public class TrainPalBaseOKRequestModel extends TrainPalBaseRequestModel{

}
