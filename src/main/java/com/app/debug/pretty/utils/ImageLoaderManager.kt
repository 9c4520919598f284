/*
 * Forwards image loads to whatever loader setLoader installed. Until one is set, each loadImage
 * call silently does nothing.
 */
package com.app.debug.pretty.utils

import android.content.Context
import android.widget.ImageView

object ImageLoaderManager : ImageLoader2 {
    private var loader: ImageLoader2? = null

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        loader?.loadImage(context, url, imageView)
    }

    fun setLoader(config: ImageLoader2) {
        this.loader = config
    }
}
