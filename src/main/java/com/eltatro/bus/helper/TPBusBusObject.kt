/*
 * Routes data requests by business name, and only the outbound bus list request is handled, by
 * building its fragment from a search model.
 */
package com.eltatro.bus.helper

import android.content.Context
import com.eltatro.base.helper.BaseBusObject
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel
import com.eltatro.bus.fragment.TPBusListOutboundFragment

/**
 * @ClassName TPBusBusObject
 */
class TPBusBusObject constructor(host: String) : BaseBusObject(host) {

    /**
     * Any other bizName returns null. An empty param array, or a first value that is not a
     * TPLocalBusSearchModel, makes the index or the cast throw.
     */
    override fun doDataJob(context: Context, bizName: String, vararg param: Any): Any? {
        var result: Any? = null

        if (bizName == "bus/newInstanceBusOutboundFragment") {
            result = doNewInstanceOutboundFragment(param[0] as TPLocalBusSearchModel)
        }
        return result
    }

    private fun doNewInstanceOutboundFragment(param: TPLocalBusSearchModel): Any? {
        return TPBusListOutboundFragment.newInstance(param)
    }
}
