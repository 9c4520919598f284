/*
 * Declares an empty response data type that adds nothing to TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TrainVerifyEmailResponseDataModel extends TrainPalBaseModel {
}
