/*
 * Empty subclass of the general base model that adds no state; most UK models in this package
 * extend it.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainUkBaseModel extends TrainPalBaseModel {
}
