/*
 * Declares no members of its own and serves as the empty Data payload type of
 * TPCheckChanneLRegisterRequestModel.
 */
package com.eltatro.base.model.business;

public class TPCheckChannelRegisterRequestDataModel extends TrainPalBaseModel {
}
