/*
 * Reuses the search-list request data unchanged and adds no fields or methods.
 */
package com.eltatro.base.model.business.split;

import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;

public class TPRefreshSearchIDRequestDataModel extends TrainPalSearchListRequestDataModel {
}
