/*
 * Response payload that adds nothing to TrainPalCardInfoModel.
 */
package com.eltatro.base.model.business;

public class TrainPalAccountCardResponseDataModel extends TrainPalCardInfoModel
{

}
