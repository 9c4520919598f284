/*
 * Base for managers that show at most one dialog at a time: show() checks and sets a volatile flag
 * under a lock, and the dialog's dismiss listener clears it again.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import android.app.Dialog

/**
 * 避免重复弹出对话框(初始状态必须是false)
 */
open class BaseDialogManager {
    /**
     * 是否正在显示对话框
     */
    @Volatile
    private var showing: Boolean = false
    protected val isShowing: Boolean
    get() = showing

    protected var dialog : Dialog? = null

    /**
     * 只有当子类实例化后才可以绑定dismiss监听
     */
    protected fun bindDismissListener() {
        // Call only after assigning dialog; if it is called too early, the flag is never reset and
        // later show calls are skipped.
        dialog?.setOnDismissListener { showing = false }
    }

    @Synchronized
    fun show() {
        if (!isShowing) {
            dialog?.show()
            showing = true
        }
    }

}
