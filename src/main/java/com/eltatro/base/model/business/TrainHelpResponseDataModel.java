/*
 * Empty response payload adding no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainHelpResponseDataModel extends TrainPalBaseModel {
	
}
