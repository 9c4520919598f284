/*
 * Adds no fields to TrainPalBaseModel; it serves as the Data payload of the card order list
 * request.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPTrainPalCardOrderListRequestDataModel extends TrainPalBaseModel {
}
