/*
 * Declares no fields, so the set-password response payload adds nothing beyond TrainPalBaseModel.
 */
package com.eltatro.train.model.business;

public class TPSetPasswordResponseDataModel extends TrainPalBaseModel {
}
