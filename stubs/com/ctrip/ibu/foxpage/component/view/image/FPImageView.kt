// Stand-in for the FoxPage page engine SDK (server-driven pages built from registered view
// managers and plugins). No registry serves it and the engine itself is not here; the app only
// registers its views, plugins and delegates with it, which these types keep.
package com.ctrip.ibu.foxpage.component.view.image

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ctrip.ibu.foxpage.component.contract.FPViewContract

/** An image node: its data's "url" (or "src") is handed to [loadImage]. */
abstract class FPImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs), FPViewContract {

    abstract fun loadImage(url: String?)

    override fun updateData(map: Map<String, Any?>) {
        val url = (map["url"] ?: map["src"]) as? String
        loadImage(url)
    }
}
