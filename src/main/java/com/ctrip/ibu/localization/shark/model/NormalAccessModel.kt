/*
 * Looks up a value by the model's own key through the shared data-source search, with no changes.
 */
package com.ctrip.ibu.localization.shark.model

import com.ctrip.ibu.localization.shark.SharkDataModel

class NormalAccessModel : SharkAccessModel {

    override fun getSharkValue(model: SharkDataModel): String? {
        return super.getSharkValue(model)
    }
}
