/*
 * An empty payload type that adds no fields to TrainPalBaseModel; it serves as the Data type of
 * TPPalStoreIndexRequestModel.
 */
package com.eltatro.base.model.business;

public class TPPalStoreIndexRequestDataModel extends TrainPalBaseModel {
}
