/*
 * Subclasses TrainPalCardInfoModel without adding any fields or methods.
 */
package com.eltatro.train.model.business;

public class TrainPalAccountCardResponseDataModel extends TrainPalCardInfoModel {

}
