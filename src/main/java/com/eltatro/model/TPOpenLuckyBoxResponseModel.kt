/*
 * Response wrapper that adds one nullable Data payload to the base response fields.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseResponseModel

class TPOpenLuckyBoxResponseModel : TrainPalBaseResponseModel() {
    var Data: TPOpenLuckyBoxResponseDataModel? = null
}
