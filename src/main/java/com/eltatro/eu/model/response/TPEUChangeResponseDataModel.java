/*
 * Empty response payload type that adds no fields to its TrainPalBaseModel base.
 */
package com.eltatro.eu.model.response;

import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUChangeResponseDataModel extends TrainPalBaseModel {
}
