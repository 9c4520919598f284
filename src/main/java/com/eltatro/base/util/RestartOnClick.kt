/*
 * Dialog button listener that restarts the whole app from the given activity when clicked.
 */
package com.eltatro.base.util

import android.app.Activity
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener

class RestartOnClick(private val activity: Activity) : TPDialogButtonListener {
    override fun onClick() {
        AppRestarter.restartApp(activity)
    }

}
