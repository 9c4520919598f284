/*
 * Declares an empty data model that adds nothing to TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TPJourneyInfoRequestDataModel extends TrainPalBaseModel{
}
