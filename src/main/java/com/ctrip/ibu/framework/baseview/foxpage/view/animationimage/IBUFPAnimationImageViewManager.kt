/*
 * Registers the animated image under "trip-app.animation-image" and builds a new
 * IBUFPAnimationImageView on every createView call.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.animationimage

import android.content.Context
import com.ctrip.ibu.foxpage.component.contract.FPViewContract
import com.ctrip.ibu.foxpage.component.contract.FPViewManager

class IBUFPAnimationImageViewManager : FPViewManager {
    override val name: String = "trip-app.animation-image"

    override fun createView(context: Context): FPViewContract {
        return IBUFPAnimationImageView(context)
    }
}
