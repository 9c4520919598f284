/*
 * Reads the root view of the shared number keyboard, which is null before any dialog is built.
 */
package ctrip.android.pay.base.view.keyboard

import android.view.View

object KeyboardViewHolder {
    val keyboardView: View?
        get() {
            return PayNumberKeyboardUtil.getInstance().rootView
        }
}
