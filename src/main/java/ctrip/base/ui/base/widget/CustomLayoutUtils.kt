package ctrip.base.ui.base.widget

import android.view.View
import androidx.annotation.StringRes

/**
 * Helpers for views that are built in code rather than inflated: resolves a string resource
 * through the view's own context.
 */
object CustomLayoutUtils {

    @JvmStatic
    fun getString(view: View, @StringRes resId: Int): String {
        return view.context.getString(resId)
    }

    /**
     * Receiver form of [getString], for code that builds a view inside its apply block.
     */
    @JvmName("getViewString")
    fun View.getString(@StringRes resId: Int): String {
        return getString(this, resId)
    }
}
