/*
 * Declares no fields or methods of its own, so it carries only what TrainPalBaseModel provides.
 */
package com.eltatro.train.model.business.split;

import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitPayInfoResponseDataModel extends TrainPalBaseModel {
}
