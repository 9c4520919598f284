/*
 * Empty model that adds no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainBindOrderResponseDataModel extends TrainPalBaseModel {
}
