/*
 * Shows short Toasts built from the application context, either at the default position or
 * centred; a null context, or a null or blank message, shows nothing.
 */
package ctrip.android.view.slideviewlib.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import kotlin.jvm.JvmStatic

object ISToastUtil {

    @JvmStatic
    fun show(context: Context?, message: String?) {
        context ?: return
        message ?: return
        if (message.isBlank()) return
        var toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    @JvmStatic
    fun showCenter(context: Context?, message: String?) {
        context ?: return
        message ?: return
        if (message.isBlank()) return
        var toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
        toast.run {
            // Zero offsets keep the toast exactly at the screen centre rather than shifted from
            // it.
            setGravity(Gravity.CENTER, 0, 0)  // 居中展示
            show()
        }
    }
}
