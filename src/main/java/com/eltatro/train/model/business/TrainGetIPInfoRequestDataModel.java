/*
 * Empty request data type that adds nothing to TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TrainGetIPInfoRequestDataModel extends TrainPalBaseModel {

}
