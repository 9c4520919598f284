/*
 * Response type that adds no fields, so it carries only what TrainPalBaseResponseModel defines.
 */
package com.eltatro.train.model.business;

public class TrainPalOrderDeleteResponseModel  extends TrainPalBaseResponseModel {
}
