/*
 * Builds a styled Snackbar over an activity's content view, with a dark translucent background,
 * brand-colored action, text capped at three lines and a narrowed action button. It also hides the
 * soft keyboard once the bar is shown. Styling errors are reported and do not stop the bar from
 * being returned. It does not show the bar; the caller calls show().
 */
package com.ctrip.ibu.framework.baseview.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.util.DimenUtil
import com.ctrip.ibu.utility.ViewUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

/**
 * Top-level patch hook read both by make and by the anonymous callback below, because the callback
 * object has no field of its own with this name.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun make(activity: Activity, title: String, duration: Int): Snackbar {
    // A top-level function has no receiver, so the proxy gets null as the target and true as the
    // static flag.
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, title, duration), null, changeQuickRedirect, true, 6202, arrayOf<Class<*>>(Activity::class.java, String::class.java, Int::class.javaPrimitiveType!!))
    if (result.isSupported) {
        return result.result as Snackbar
    }
    // Anchored on android.R.id.content, so the bar appears inside the activity's main content
    // area.
    val snackbar = Snackbar.make(activity.window.findViewById(android.R.id.content), title, duration)
    // Any failure while styling is reported below, and the unstyled but usable snackbar is still
    // returned.
    try {
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.color_branding_blue))
        snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_alp_70))
        (snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView).apply {
            maxLines = 3
            ((this.parent) as SnackbarContentLayout).actionView.maxWidth = DimenUtil.dp2px(activity, 100f)
        }
        // Hides the soft keyboard each time the bar finishes appearing, so the keyboard does not
        // cover it.
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar) {
                if (PatchProxy.proxy(arrayOf<Any?>(transientBottomBar), this, changeQuickRedirect, false, 6203, arrayOf<Class<*>>(Snackbar::class.java)).isSupported) {
                    return
                }
                ViewUtil.hideSoftKeyboard(activity)
            }
        })
    } catch (throwable: Throwable) {
        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUSnackBar").addException(throwable).get())
    }
    // Returned without calling show(), so the caller can add more settings first.
    return snackbar
}
