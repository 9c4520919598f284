package com.ctrip.ibu.framework.baseview.widget.tripgen2

interface TripGne2Client {
    fun setVisibility(visible: Boolean)
    fun showMessage(msg: String)
    fun onLoadingStatusChange(status: String, resultCount: Int)
    fun onMiniIconStatusChange(status: String)
    fun onServerWelcomeDisplay()
    fun release()
}
