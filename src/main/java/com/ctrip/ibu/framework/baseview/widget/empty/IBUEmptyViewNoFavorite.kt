/*
 * Subclass of IBUAbstractEmptyView that overrides only emptyJson and returns a constant pair of
 * strings.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoFavorite @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyle: Int = 0)
  : IBUAbstractEmptyView(context, attrs, defStyle) {

  /**
   * The key is returned as written, unlike the sibling views that pass their key through
   * IBUEmptyViewManager.
   */
  override fun emptyJson(): Pair<String, String> = Pair("animation_no_favorite", "diff_patch")

}
