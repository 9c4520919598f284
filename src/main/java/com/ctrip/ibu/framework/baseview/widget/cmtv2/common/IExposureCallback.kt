/*
 * Declares one no-argument callback, show(), for implementers to react to.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

/**
 * 曝光监听
 */
interface IExposureCallback {

    fun show()
}
