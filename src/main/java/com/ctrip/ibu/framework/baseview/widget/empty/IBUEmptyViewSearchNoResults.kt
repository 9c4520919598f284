/*
 * Empty-state view that chooses between two literal keys at call time, based on
 * IBUCalendarUtil.isArabLocale, instead of overriding emptyRtlJson.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet

import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil

class IBUEmptyViewSearchNoResults @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyle: Int = 0)
  : IBUAbstractEmptyView(context, attrs, defStyle) {
  override fun emptyJson(): Pair<String, String> {
    // This check runs on each call, and nothing is cached here. A true result returns the _rtl key
    // early, and otherwise control falls through to the default key below.
    if(IBUCalendarUtil.isArabLocale()){
      return Pair("animation_search_no_result_rtl", "diff_patch")
    }
    return Pair("animation_search_no_result", "diff_patch")
  }

}
