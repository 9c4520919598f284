/*
 * Registers the image component under the name "trip-app.image", and each createView call returns
 * a new IBUFPImageView for the given context.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.image

import android.content.Context

import com.ctrip.ibu.foxpage.component.contract.FPViewContract
import com.ctrip.ibu.foxpage.component.contract.FPViewManager

class IBUFPImageViewManager : FPViewManager {
    override val name: String = "trip-app.image"

    override fun createView(context: Context): FPViewContract = IBUFPImageView(context = context)
}
