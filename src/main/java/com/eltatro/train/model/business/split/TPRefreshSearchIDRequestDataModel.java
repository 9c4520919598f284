/*
 * Reuses TrainPalSearchListRequestDataModel unchanged under its own type name.
 */
package com.eltatro.train.model.business.split;

import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;

public class TPRefreshSearchIDRequestDataModel extends TrainPalSearchListRequestDataModel {
}
