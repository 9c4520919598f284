/*
 * Declares no fields of its own and only inherits from the shared base model.
 */
package com.eltatro.base.model.train.eu.response;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPEUChangeResponseDataModel extends TrainPalBaseModel {
}
