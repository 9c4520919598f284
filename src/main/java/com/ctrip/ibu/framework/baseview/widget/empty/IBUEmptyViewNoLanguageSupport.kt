/*
 * Subclass of IBUAbstractEmptyView whose only change is a constant emptyJson pair.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

class IBUEmptyViewNoLanguageSupport @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyle: Int = 0)
  : IBUAbstractEmptyView(context, attrs, defStyle) {

  /**
   * The key is returned as written, without the IBUEmptyViewManager lookup that some sibling views
   * use.
   */
  override fun emptyJson(): Pair<String, String> = Pair("animation_no_language_support", "diff_patch")

}
