/*
 * Contract for loading an image from a URL into an ImageView.
 */
package com.app.debug.pretty.utils

import android.content.Context
import android.widget.ImageView

interface ImageLoader2 {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)
}
