/*
 * Registers the banner under "trip-app.ad-banner" and builds a new IBUFPBanner on every createView
 * call.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.banner

import android.content.Context
import com.ctrip.ibu.foxpage.component.contract.FPViewContract
import com.ctrip.ibu.foxpage.component.contract.FPViewManager

class IBUFPBannerManager : FPViewManager {

    override val name: String = "trip-app.ad-banner"

    override fun createView(context: Context): FPViewContract = IBUFPBanner(context)

}
