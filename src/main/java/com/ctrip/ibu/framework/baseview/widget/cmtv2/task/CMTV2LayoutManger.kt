/*
 * Keeps the linear list layout but reports that it cannot scroll vertically, so a RecyclerView
 * using it will not scroll vertically.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.meituan.robust.ChangeQuickRedirect

class CMTV2LayoutManger(val context: Context) : LinearLayoutManager(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}
