/*
 * Empty request data model that adds nothing to TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TPCheckChannelRegisterRequestDataModel extends TrainPalBaseModel {
}
