/*
 * Bus create-order payload that adds no members to the inherited train create-order data model.
 */
package com.eltatro.bus.model.response;

import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;

public class TPBUSCreateOrderResponseDataModel extends TrainPalCreateOrderResponseDataModel {
}
