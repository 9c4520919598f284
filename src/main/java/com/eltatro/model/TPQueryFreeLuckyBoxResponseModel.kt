/*
 * Response wrapper that adds a nullable Data payload of the flag model to the base response.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseResponseModel

class TPQueryFreeLuckyBoxResponseModel : TrainPalBaseResponseModel() {
    var Data : TPQueryFreeLuckyBoxResponseDataModel? = null
}
