/*
 * Declares no fields of its own; only the inherited TrainPalBaseModel members are present.
 */
package com.eltatro.base.model.business;

public class TPUpdateUserInfoResponseDataModel extends TrainPalBaseModel{
}
