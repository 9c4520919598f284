/*
 * Declares a single callback, invoked when an already-selected fragment is selected again.
 */
package com.ctrip.ibu.framework.common.view

interface FragmentSelectContract {

    fun onReselect()

}
