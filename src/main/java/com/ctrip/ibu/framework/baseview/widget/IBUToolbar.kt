/*
 * Provides a toolbar themed through a ContextThemeWrapper that, on each attach, caps the font
 * scale of its text views and records a usage trace.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.view.descendants
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil
import com.eltatro.train.R
import app.accessibility2.setMaxFontSizeMultiplier

@SuppressLint("RestrictedApi")
class IBUToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.toolbarStyle)
    : Toolbar(ContextThemeWrapper(context, R.style.IBUToolbarTheme), attrs, defStyle) {

    override fun onAttachedToWindow() {
        // descendants walks the whole subtree, so nested TextViews such as the title are capped
        // too; views added after attachment are not.
        for (tv in descendants) {
            if (tv !is TextView) {
                continue
            }
            tv.setMaxFontSizeMultiplier(1.3f, false)
        }
        TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_ibuheader")
        super.onAttachedToWindow()
    }
}
