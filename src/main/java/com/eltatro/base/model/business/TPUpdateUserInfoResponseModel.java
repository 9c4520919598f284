/*
 * Adds no fields or methods to TrainPalBaseResponseModel.
 */
package com.eltatro.base.model.business;

public class TPUpdateUserInfoResponseModel extends TrainPalBaseResponseModel {
}
