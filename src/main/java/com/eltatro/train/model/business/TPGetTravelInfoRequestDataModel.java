/*
 * Declares no fields or methods of its own beyond those it inherits.
 */
package com.eltatro.train.model.business;

public class TPGetTravelInfoRequestDataModel extends TrainPalBaseModel {

}
