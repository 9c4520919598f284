/*
 * Holds at most one view model per class, and onDestroy calls onClear on every stored entry.
 */
package com.ctrip.ibu.framework.common.business.base.context

import com.ctrip.ibu.framework.common.business.base.viewmodel.BaseViewModel

class ViewModelSupport {
    val viewModelMap = HashMap<Class<out BaseViewModel>, BaseViewModel>()

    fun onDestroy() {
        for (entry in viewModelMap.entries) {
            entry.value.onClear()
        }
    }
}
