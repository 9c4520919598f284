/*
 * Subclass of IBUAbstractEmptyView that returns a constant emptyJson pair.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoPassenger @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): IBUAbstractEmptyView(context, attrs, defStyle) {

  override fun emptyJson(): Pair<String, String> = Pair("animation_no_passenger", "diff_patch")

}
