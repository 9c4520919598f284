/*
 * Offers fixed-duration shortcuts for showing a snackbar over an Activity; each overload only
 * picks LENGTH_SHORT, LENGTH_LONG or LENGTH_INDEFINITE and funnels into show, which hands every
 * argument to IBUSnackBar.show.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object IBUSnackBarUtil {
    @JvmStatic
    @SuppressWarnings("unused")
    fun showShort(activity: Activity, title: String) {
        // The title-only forms pass null for both action text and listener, so no action button is
        // requested.
        show(activity, title, null, null, Snackbar.LENGTH_SHORT)
    }

    @JvmStatic
    @SuppressWarnings("unused")
    fun showLong(activity: Activity, title: String) {
        show(activity, title, null, null, Snackbar.LENGTH_LONG)
    }

    @JvmStatic
    @SuppressWarnings("unused")
    fun showIndefinite(activity: Activity, title: String) {
        show(activity, title, null, null, Snackbar.LENGTH_INDEFINITE)
    }

    @JvmStatic
    @SuppressWarnings("unused")
    fun showShort(activity: Activity, title: String, action: String?, listener: View.OnClickListener?) {
        show(activity, title, action, listener, Snackbar.LENGTH_SHORT)
    }

    @JvmStatic
    @SuppressWarnings("unused")
    fun showLong(activity: Activity, title: String, action: String?, listener: View.OnClickListener?) {
        show(activity, title, action, listener, Snackbar.LENGTH_LONG)
    }

    @JvmStatic
    @SuppressWarnings("unused")
    fun showIndefinite(activity: Activity, title: String, action: String?, listener: View.OnClickListener?) {
        show(activity, title, action, listener, Snackbar.LENGTH_INDEFINITE)
    }


    /**
     * The duration is forwarded unchanged, so callers may pass a value other than the three
     * presets.
     */
    @JvmStatic
    fun show(activity: Activity, title: String, action: String?, listener: View.OnClickListener?, duration: Int) {
        IBUSnackBar.show(activity, title, action, listener, duration)
    }
}
