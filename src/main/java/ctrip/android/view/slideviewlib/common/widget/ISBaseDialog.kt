/*
 * Base dialog with a fixed style that neither back presses nor outside touches can dismiss.
 * fillWindow can then stretch the window over the whole screen, clear its padding, make the system
 * bars transparent and set the layout direction.
 */
package ctrip.android.view.slideviewlib.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.eltatro.train.R

open class ISBaseDialog(context: Context) : AppCompatDialog(context, R.style.ISDialogStyle) {

    /**
     * If the window is null, nothing happens.
     */
    fun fillWindow(isRtl: Boolean) {
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            decorView.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            // Assigning attributes back is what applies the edited width and height to the window.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.CENTER)
            // This flag lets the window draw the bar backgrounds, so the two transparent colors
            // below take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setCancelable(false) also blocks dismissal with the back button, so only code can close
        // the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
