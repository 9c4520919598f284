/*
 * Builds and shows toasts through the toast module from SharedHolder, which is fetched on first
 * use. The resource variants format their text through BaseCompLanguage first, so they need its
 * language module too.
 */
package com.ctrip.basecomponents.utils

import android.widget.Toast
import common.util.ToastFactory
import flutter.SharedHolder
import kotlin.jvm.JvmStatic

object BaseCompToast {
    private val toastModule: ToastFactory by lazy { SharedHolder.getInstance().toastModule ?: throw NullPointerException() }

    @JvmStatic
    fun createToast(text: String): Toast? {
        return toastModule.createToast(text)
    }

    @JvmStatic
    fun createToastRes(resId: Int, vararg args: Any?): Toast? {
        // If the language module is missing, this throws before any toast is made.
        return toastModule.createToast(BaseCompLanguage.getString(resId, *args))
    }

    /**
     * Shows the text at once; nothing shows if the toast module makes no toast.
     */
    @JvmStatic
    fun showToast(text: String) {
        createToast(text)?.show()
    }

    @JvmStatic
    fun showToastRes(resId: Int, vararg args: Any?) {
        createToastRes(resId, *args)?.show()
    }
}
