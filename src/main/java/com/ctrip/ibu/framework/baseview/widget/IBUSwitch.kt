/*
 * Provides a switch themed by wrapping the incoming context before SwitchCompat reads its
 * attributes; it records a usage trace on each attach and vibrates after every click.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil
import com.eltatro.train.R
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType

@SuppressLint("RestrictedApi")
open class IBUSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyle: Int = R.attr.switchStyle)
    : SwitchCompat(ContextThemeWrapper(context, R.style.IBUSwitchTheme), attrs, defStyle) {

    /**
     * Built from the constructor's context parameter, not the themed wrapper that getContext
     * returns.
     */
    private var vibrationManager = IBUVibrationManager(context)

    override fun onAttachedToWindow() {
        TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_ibuswitch")
        super.onAttachedToWindow()
    }

    override fun performClick(): Boolean {
        // Super runs first so the checked state toggles and listeners fire before the vibration;
        // its result is returned unchanged.
        val performClick = super.performClick()
        vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
        return performClick
    }
}
