/*
 * Opens the stored url through ActivityPalHelper.showTrainWebViewActivity from the fragment's
 * activity, passing "Announcement", unless an object from ASMUtils.getInterface takes the click
 * instead.
 */
package com.eltatro.fragment

import android.view.View

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.eu.view.TPNoticeView
import com.eltatro.train.help.ActivityPalHelper

class NoticeViewClickListener(
    private val url: String,
    private val fragment: TPMainSearchFragment,
    private val noticeView: TPNoticeView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ASMUtils.getInterface("3ec0e982b8e66976a4e81d4ad68b1f9d", 1) != null) {
            ASMUtils.getInterface("3ec0e982b8e66976a4e81d4ad68b1f9d", 1).accessFunc(1, arrayOf(v), this)
            return
        }
        ActivityPalHelper.showTrainWebViewActivity(fragment.activity, url,"Announcement","",0)
    }
}
