/*
 * Declares a single private String field, CardID, on top of TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TrainEditCardResponseDataModel extends TrainPalBaseModel {

    private String CardID;
}
