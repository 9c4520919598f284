/*
 * Shows a debug screen for editing timeout values. onCreate adds one FlightDebugInputView for each
 * InputItemModel held by FlightDebugManager to the ll_content layout, and sets a switch from the
 * manager's reschedule-timeout flag. Toggling the switch writes the flag back to the manager at
 * once. Row edits are persisted only when the toolbar's save view is tapped, which saves the rows,
 * calls CTTimerManager.initValue() and closes the screen.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.module.debug.FlightDebugManager
import com.ctrip.ibu.flight.module.debug.model.InputItemModel
import com.ctrip.ibu.flight.support.cttimer.CTTimerManager
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.flight.widget.view.FlightDebugInputView
import com.eltatro.train.R

class FlightDebugTimeoutActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_debug_timeout) {

    private lateinit var timeoutData: List<InputItemModel>

    private fun addCheckedChangeListener() {
        findViewById<SwitchCompat>(R.id.reschedule_time_switch).setOnCheckedChangeListener { _, isCheck ->
            FlightDebugManager.get().setRescheduleTimeOutChecked(isCheck)
        }
    }

    private fun initToolbar() {
        val tvSave: FlightTextView = FlightTextView(this)
        tvSave.text = shark(R.string.key_flight_save)
        tvSave.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvSave.setTextColor(R.color.black.color(this))
        tvSave.gravity = Gravity.CENTER
        // CTTimerManager.initValue() runs only after every row has been saved.
        toolbar.setTitle("超时时间管理").setRightView(tvSave, View.OnClickListener {
            save()
            CTTimerManager.initValue()
            onBackPressed()
        })
    }

    // Persists the value of every input row in the content list
    private fun save() {
        val total = findViewById<LinearLayout>(R.id.ll_content).childCount
        for (i in 0..total) {
            // A child that is not a FlightDebugInputView, or an index with no child, casts to null
            // and is skipped.
            val v: FlightDebugInputView? = findViewById<LinearLayout>(R.id.ll_content).getChildAt(i) as? FlightDebugInputView
            v?.save()
        }
    }

    override fun onBackPressed() {

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // The list is read once, so rows appear in the same order as the manager's items.
        timeoutData = FlightDebugManager.get().data.input.items
        var i = 0
        while (i < timeoutData.size) {
            val model = timeoutData[i]
            val item = FlightDebugInputView(this)
            item.setData(model)
            findViewById<LinearLayout>(R.id.ll_content).addView(item)
            i++
        }
        // The switch state is set before the listener is attached, so this initial value is not
        // written back to the manager.
        findViewById<SwitchCompat>(R.id.reschedule_time_switch).setChecked(FlightDebugManager.get().isRescheduleTimeOutChecked())
        addCheckedChangeListener()
    }
}
