/*
 * A base view model whose onClear does nothing by default and is called by
 * ViewModelSupport.onDestroy.
 */
package com.ctrip.ibu.framework.common.business.base.viewmodel

open class BaseViewModel {

    open fun onClear() {
    }

}
