/*
 * An empty data model for notice requests that adds nothing to TrainPalBaseModel.
 */
package com.eltatro.train.model.others;

import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainNoticeRequestDataModel extends TrainPalBaseModel{

}
