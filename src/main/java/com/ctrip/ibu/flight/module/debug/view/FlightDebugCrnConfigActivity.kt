/*
 * Lets a developer toggle three CRN flags held by FlightDebugManager: flight list, flight status
 * and subscribe. onCreate sets the title, then initConfig copies each stored flag into its switch,
 * and only after that addOnCheckedChangeListener attaches listeners that write every change
 * straight back. Unlike the main debug screen there is no Save step, so each toggle reaches the
 * manager at once.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.module.debug.FlightDebugManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightDebugCrnConfigActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_debug_crn_config) {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState as Any?), this, changeQuickRedirect, false, 3039,
                arrayOf(Bundle::class.java)).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        toolbar.setTitle("Crn开关配置")
        initConfig()
        // Listeners are attached after initConfig, so setting the initial checked states does not
        // fire them and write the same values back.
        addOnCheckedChangeListener()
    }

    private fun initConfig() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3040,
                arrayOf()).isSupported) {
            return
        }
        // Each switch pairs with one manager property, and that pairing must match the one used in
        // addOnCheckedChangeListener.
        findViewById<SwitchCompat>(R.id.crn_list_switch).apply {
            isChecked = FlightDebugManager.get().isCrnFlightListChecked
        }
        findViewById<SwitchCompat>(R.id.flight_status_switch).apply {
            isChecked = FlightDebugManager.get().isCrnFlightStatusChecked
        }
        findViewById<SwitchCompat>(R.id.flight_subscribe_switch).apply {
            isChecked = FlightDebugManager.get().isCrnSubscribeChecked
        }
    }

    private fun addOnCheckedChangeListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3041,
                arrayOf()).isSupported) {
            return
        }
        // The checked flag is passed to the patch proxy as a byte
        findViewById<SwitchCompat>(R.id.crn_list_switch).setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
            if (PatchProxy.proxy(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 3042,
                    arrayOf(CompoundButton::class.java, Boolean::class.java)).isSupported) {
                // When the patch reports the call as supported, the write is skipped and the
                // manager keeps its old value even though the switch already shows the new state.
                return@setOnCheckedChangeListener
            }
            // The last toggle wins: switching on and then off leaves the flag false, with no
            // confirmation step.
            FlightDebugManager.get().isCrnFlightListChecked = isChecked
        }
        findViewById<SwitchCompat>(R.id.flight_status_switch).setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
            if (PatchProxy.proxy(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 3043,
                    arrayOf(CompoundButton::class.java, Boolean::class.java)).isSupported) {
                return@setOnCheckedChangeListener
            }
            FlightDebugManager.get().isCrnFlightStatusChecked = isChecked
        }
        findViewById<SwitchCompat>(R.id.flight_subscribe_switch).setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
            if (PatchProxy.proxy(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 3044,
                    arrayOf(CompoundButton::class.java, Boolean::class.java)).isSupported) {
                return@setOnCheckedChangeListener
            }
            FlightDebugManager.get().isCrnSubscribeChecked = isChecked
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
