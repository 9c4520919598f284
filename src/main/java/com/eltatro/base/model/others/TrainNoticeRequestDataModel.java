package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * notice 请求Data Model
 */

public class TrainNoticeRequestDataModel extends TrainPalBaseModel {
}
