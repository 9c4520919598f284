/*
 * Subclass of IBUAbstractEmptyView that returns a constant emptyJson pair.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoNetwork @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): IBUAbstractEmptyView(context, attrs, defStyle) {

  /**
   * This block body behaves the same as a plain pair: there is no manager lookup and no locale
   * branch.
   */
  override fun emptyJson(): Pair<String, String> {
    return Pair("animation_no_network", "diff_patch")
  }

}
