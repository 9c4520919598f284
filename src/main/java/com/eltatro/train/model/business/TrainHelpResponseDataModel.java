/*
 * Declares no members; it only extends TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TrainHelpResponseDataModel extends TrainPalBaseModel {
}
