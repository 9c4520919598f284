/*
 * Declares no members; it is an empty TrainPalBaseModel typed as the Data of
 * TrainEventsRequestModel.
 */
package com.eltatro.train.model.business;

public class TrainEventsRequestDataModel extends TrainPalBaseModel {

}
