/*
 * Declares no fields of its own, so it carries only what TrainPalBaseModel defines.
 */
package com.eltatro.base.model.business.split;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitPayInfoResponseDataModel  extends TrainPalBaseModel {

}
