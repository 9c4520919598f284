/*
 * Empty response data model; it declares no members beyond those inherited from TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TPCheckChannelRegisterResponseDataModel extends TrainPalBaseModel {
}
