/*
 * Click listener that collapses the given TPNoticeView with ViewAnimationUtils on each click.
 */
package com.eltatro.common.business.home.fragment

import android.view.View
import com.eltatro.base.util.util.ViewAnimationUtils
import com.eltatro.common.business.home.view.TPNoticeView

class NoticeViewClickListener(private val noticeView: TPNoticeView) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewAnimationUtils.collapse(noticeView)
    }
}
