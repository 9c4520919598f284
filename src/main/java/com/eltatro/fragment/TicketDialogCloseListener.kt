/*
 * Dismisses the CustomerDialog it was built with on click, unless ASMUtils.getInterface returns an
 * object that handles the click instead.
 */
package com.eltatro.fragment

import android.view.View

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.view.dialog.CustomerDialog

class TicketDialogCloseListener(private val dialog: CustomerDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ASMUtils.getInterface("599ddeea98893b588e8a82c2d0d49025", 1) != null) {
            ASMUtils.getInterface("599ddeea98893b588e8a82c2d0d49025", 1).accessFunc(1, arrayOf(v), this)
            return
        }
        dialog.dismiss()
    }
}
