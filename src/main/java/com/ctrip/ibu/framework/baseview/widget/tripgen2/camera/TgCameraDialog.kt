/*
 * Base dialog fragment for the camera guide popups. It builds a dialog with no title that the back
 * key can cancel but an outside tap cannot, and in onStart it makes the window transparent,
 * centered and full width. Subclasses reach their host through onDialogListener, which looks at
 * the parent fragment first and then at the activity. Each method first asks PatchProxy, and when
 * PatchProxy reports the call as supported, its result is returned instead of running the body.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class TgCameraDialog : DialogFragment() {

    interface OnDialogListener {
        fun onDialogDismiss()

        /**
         * type: button 标识
         * extra: 关联数据
         */
        fun onClickButton(type: String, extra: Any?)

        /**
         * Extra tracking fields that the guide dialogs copy into their events; callers treat null
         * as an empty map.
         */
        val traceInfo: Map<String, Any>?
    }

    companion object {
        const val TAG = "TgCameraDialog-TAG"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val x = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 10058, arrayOf<Class<*>>(Bundle::class.java))
        if (x.isSupported) {
            return x.result as Dialog
        }
        return super.onCreateDialog(savedInstanceState).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The back key dismisses the dialog, but a tap outside the window does not.
            this@TgCameraDialog.isCancelable = true
            this@apply.setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10057, arrayOf<Class<*>>()).isSupported) {
            return
        }
        super.onStart()
        // The window exists only once the dialog has been created, so this styling is done in
        // onStart and not in onCreateDialog.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // Full screen width, with the height taken from the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    val onDialogListener: OnDialogListener?
        get() {
            val x = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10059, arrayOf<Class<*>>())
            if (x.isSupported) {
                return x.result as OnDialogListener?
            }
            // The parent fragment takes priority over the activity. If neither implements the
            // interface, the getter returns null, so every caller uses safe calls.
            return if (parentFragment is OnDialogListener) parentFragment as OnDialogListener else if (activity is OnDialogListener) activity as? OnDialogListener else null
        }
}
