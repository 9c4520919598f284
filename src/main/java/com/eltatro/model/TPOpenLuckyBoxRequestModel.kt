/*
 * Request model that adds one nullable Data payload to the base request fields.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseRequestModel

class TPOpenLuckyBoxRequestModel : TrainPalBaseRequestModel() {
    var Data: TPOpenLuckyBoxRequestDataModel? = null
}
