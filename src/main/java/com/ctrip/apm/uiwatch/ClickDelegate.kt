/*
 * Forwards each click to the wrapped listener, or does nothing if that listener is null.
 */
package com.ctrip.apm.uiwatch

import android.view.View

class ClickDelegate(private val listener: View.OnClickListener?) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onClick(v)
    }

}
