package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.eltatro.train.R

/**
 * One binder per view, so a later call replaces the earlier block.
 */
fun View.bind(block: View.(LifecycleOwner) -> Unit) {
    binder.bind(block)
}

// Binder is created lazily and cached as a tag on the view
private val View.binder: ViewBinder
    get() {
        val tag = getTag(R.id.tag_view_binder)
        // Reuse the cached binder so earlier bindings get torn down on rebind.
        if (tag is ViewBinder) {
            return tag
        }
        val newTag = ViewBinder(this)
        setTag(R.id.tag_view_binder, newTag)
        return newTag
    }
