/*
 * Acts as the shared ImageOption. display forwards to whatever loader init stored, so init must
 * run first; until then, display does nothing.
 */
package com.app.debug.pretty.utils

import android.content.Context
import android.widget.ImageView

import com.tencent.matrix.trace.core.AppMethodBeat

object PrettyInitConfig : ImageOption {
    private var defaultDisplay: ImageOption? = null

    /**
     * Sets the image loader that display() delegates to
     */
    fun init(config: ImageOption) {
        AppMethodBeat.i(17165)
        // A second init call replaces the earlier loader.
        PrettyInitConfig.defaultDisplay = config
        AppMethodBeat.o(17165)
    }

    override fun display(context: Context?, url: String?, imageView: ImageView?) {
        AppMethodBeat.i(17166)
        defaultDisplay?.display(context, url, imageView)
        AppMethodBeat.o(17166)
    }
}
