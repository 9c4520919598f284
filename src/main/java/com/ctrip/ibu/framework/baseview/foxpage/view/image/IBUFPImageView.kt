/*
 * Lets the foxpage image component load pictures through the app's image loader: the base view
 * calls loadImage with a URL, and this subclass hands it on.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.image

import android.content.Context
import android.util.AttributeSet

import com.ctrip.ibu.foxpage.component.view.image.FPImageView

import ctrip.business.imageloader.CtripImageLoader

open class IBUFPImageView(context: Context, attrs: AttributeSet? = null) : FPImageView(context, attrs) {

    override fun loadImage(url: String?) {
        CtripImageLoader.getInstance().displayImage(url, this)
    }
}
