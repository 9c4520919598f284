/*
 * Empty payload type for the cancel-order response; it declares no fields of its own.
 */
package com.eltatro.base.model.business;

public class TPGarvoriaCancelOrderResponseDataModel extends TrainPalBaseModel {
}
