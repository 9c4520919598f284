/*
 * Empty payload type for the set-password response; it declares no fields.
 */
package com.eltatro.base.model.business;

public class TPSetPasswordResponseDataModel extends TrainPalBaseModel {
}
