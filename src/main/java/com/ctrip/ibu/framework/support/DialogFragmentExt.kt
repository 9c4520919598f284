/*
 * Extension functions that show and close a DialogFragment while avoiding the state-loss exception
 * a FragmentManager raises for transactions after its state is saved. Both functions call
 * PatchProxy.proxy first and return early when its result is supported.
 */
package com.ctrip.ibu.framework.support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This file-level field is shared by both extension functions. It is passed together with a null
 * instance, because the functions are top-level.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 关闭dialog：若状态已保存则使用`dismissAllowingStateLoss`来关闭，否则使用`dismiss`。
 */
fun DialogFragment.dismissSafely() {
    if (PatchProxy.proxy(
            arrayOf<Any>(this),
            null as Any?,
            changeQuickRedirect as ChangeQuickRedirect?,
            true,
            15369,
            arrayOf<Class<*>>(DialogFragment::class.java)
        ).isSupported
    ) {
        return
    }
    // dismiss commits normally. Once state is saved, dismissAllowingStateLoss avoids the
    // exception, but the dismissal may not survive a restore of the host.
    if (!this.isStateSaved) {
        this.dismiss()
    } else {
        this.dismissAllowingStateLoss()
    }
}


/**
 * 显示dialog：仅在FragmentManager状态未保存时显示，否则不做处理。
 */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String? = null) {
    if (PatchProxy.proxy(
            arrayOf(this, manager, tag),
            null as Any?,
            changeQuickRedirect,
            true,
            15367,
            arrayOf<Class<*>>(DialogFragment::class.java, FragmentManager::class.java, String::class.java)
        ).isSupported
    ) {
        return
    }
    // When the manager's state is already saved, the call is dropped silently: no dialog appears
    // and the caller gets no signal.
    if (!manager.isStateSaved) {
        this.show(manager, tag)
    }
}
