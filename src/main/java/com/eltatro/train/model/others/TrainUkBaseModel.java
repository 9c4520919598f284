/*
 * Empty subclass of TrainPalBaseModel that serves as the shared parent of the Uk models here.
 */
package com.eltatro.train.model.others;

import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainUkBaseModel extends TrainPalBaseModel {

}
