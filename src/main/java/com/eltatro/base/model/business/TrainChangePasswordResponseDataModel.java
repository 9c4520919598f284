/*
 * Empty response payload for the password change; it adds no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainChangePasswordResponseDataModel extends TrainPalBaseModel {
}
