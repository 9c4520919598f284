/*
 * Drives a GuideView: attach it, start filling it, and supply extra trace parameters.
 */
package ctrip.android.pay.verifycomponent.guide

import java.util.HashMap

interface GuidePresenter {
    fun attachView(view: GuideView)
    fun start()
    fun getExtraParams(): HashMap<String, Any>?
}
