package com.eltatro.train.model.business;

/**
 * Declares no fields of its own; it only fills the Data slot of the request.
 */
public class TPGetUserInfoRequestDataModel extends TrainPalBaseModel {

}
