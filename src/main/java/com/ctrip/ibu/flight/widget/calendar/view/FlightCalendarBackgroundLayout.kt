/*
 * Turns one calendar day's flags into custom drawable states on this FrameLayout, so that a
 * state-list background can style selected, insurance-start, original-flight and same-day
 * departure/return days. setDayEntity only stores the day. The flags are read the next time the
 * framework rebuilds the drawable state through onCreateDrawableState.
 */
package com.ctrip.ibu.flight.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import kotlin.jvm.JvmOverloads

/**
 * 用于特别状态背景的 FrameLayout, 控制自身的 DrawableState
 */
class FlightCalendarBackgroundLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        // Custom drawable state attribute ids
        private val STATE_TODAY = intArrayOf(2130904622)
        private val STATE_SELECT = intArrayOf(2130904621)
        private val STATE_ORIGINAL_FLIGHT = intArrayOf(2130904620)
        private val STATE_DEP_RET_SAME_DAT = intArrayOf(2130904612)
        private val STATE_INSURANCE_START = intArrayOf(2130904616)
    }

    /**
     * Day whose flags drive the drawable state; it stays null until setDayEntity is called.
     */
    private var dayEntity: FlightDayEntity? = null

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves four extra slots, one for each state that can be merged below, because
        // mergeDrawableStates writes into this spare space.
        val drawableState = super.onCreateDrawableState(extraSpace + 4)
        // With no day set, only the inherited states are returned. Departure, return, selection
        // and every insurance end or start-without-end flag share the single select state, and the
        // insurance-start flag adds its own state on top.
        dayEntity?.let { dayEntity ->
            if (dayEntity.isSelected || dayEntity.isDepart || dayEntity.isReturn
                    || dayEntity.isInsuranceStartWithoutEnd || dayEntity.isInsuranceEnd || dayEntity.isInsuranceStartEndSameDay) mergeDrawableStates(drawableState, STATE_SELECT)
            if (dayEntity.isInsuranceStart) mergeDrawableStates(drawableState, STATE_INSURANCE_START)
            if (dayEntity.isOriginalFlight) mergeDrawableStates(drawableState, STATE_ORIGINAL_FLIGHT)
            if (dayEntity.isDepRetSameDay) mergeDrawableStates(drawableState, STATE_DEP_RET_SAME_DAT)
        }
        return drawableState
    }

    fun setDayEntity(day: FlightDayEntity) {
        this.dayEntity = day
    }

}
