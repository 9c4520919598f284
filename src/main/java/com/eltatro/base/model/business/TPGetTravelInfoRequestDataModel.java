/*
 * Declares a subclass of TrainPalBaseModel that has no fields or methods of its own, so it carries
 * only what the base class defines.
 */
package com.eltatro.base.model.business;

public class TPGetTravelInfoRequestDataModel extends TrainPalBaseModel {
}
