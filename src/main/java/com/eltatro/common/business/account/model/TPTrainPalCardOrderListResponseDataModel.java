/*
 * Adds no fields to TrainPalBaseModel; the order list response holds its orders as a plain list
 * instead.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPTrainPalCardOrderListResponseDataModel extends TrainPalBaseModel {
}
