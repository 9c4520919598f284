/*
 * Response payload holding a single flag, typed as a nullable String rather than a Boolean.
 */
package com.eltatro.model

import com.eltatro.train.model.business.TrainPalBaseModel

class TPQueryFreeLuckyBoxResponseDataModel :  TrainPalBaseModel(){
    var FreeLuckyBoxFlag: String? = null
}
