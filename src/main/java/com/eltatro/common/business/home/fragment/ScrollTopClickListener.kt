/*
 * Click listener that smooth-scrolls the given NestedScrollView back to its top, then sends a dev
 * trace of the click.
 */
package com.eltatro.common.business.home.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.eltatro.base.ubt.UbtUtil

class ScrollTopClickListener(private val scrollView: NestedScrollView) : View.OnClickListener {
    override fun onClick(v: View) {
        this.scrollView.smoothScrollTo(0, 0)
        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "top bar layout click")
    }
}
