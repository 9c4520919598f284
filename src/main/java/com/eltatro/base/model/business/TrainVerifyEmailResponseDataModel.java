/*
 * Empty response payload; it adds no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainVerifyEmailResponseDataModel extends TrainPalBaseModel {

}
