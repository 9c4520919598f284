/*
 * Hub screen for flight debug settings: it shows the order-complete switch and device info from
 * FlightDebugManager, routes taps on a set of text rows to other debug screens, and opens a typed
 * CRN URL. onCreate runs initToolBar and then initView, which registers this activity as the click
 * listener, and onClick dispatches by comparing the tapped view with each looked-up view. The
 * switch state is written back only when the toolbar Save action calls save before going back, so
 * leaving by the system back button drops the toggle. Each method first asks PatchProxy and
 * returns early when it reports the call as supported.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.crn.util.FlightCrnLinkHelper
import com.ctrip.ibu.flight.module.debug.FlightDebugManager
import com.ctrip.ibu.flight.module.debug.network.FlightDebugMarsConfigActivity
import com.ctrip.ibu.flight.module.debug.network.FlightDebugNetworkActivity
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.debug.activity.DebugDetailURLConfigActivity

class FlightDebugActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_debug),
        View.OnClickListener {

    private fun initToolBar() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3031,
                arrayOf()).isSupported) {
            return
        }
        // The Save label is built in code: a FlightTextView at 16dip, centered, with the black
        // color resource resolved against this context.
        val rightTV = FlightTextView(this)
        rightTV.text = "Save"
        rightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        rightTV.setTextColor(R.color.trip_flight_color_black.color(this))
        rightTV.gravity = Gravity.CENTER
        // The right-view click saves first and then goes back, so the switch value reaches
        // FlightDebugManager before the screen is left.
        toolbar.setTitle("DebugSettings").setRightView(rightTV) {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 3038,
                    arrayOf(View::class.java)).isSupported) {
                return@setRightView
            }
            save()
            onBackPressed()
        }
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3032,
                arrayOf()).isSupported) {
            return
        }
        // The switch only shows the stored value here; its changes are not written until save
        // runs.
        findViewById<SwitchCompat>(R.id.order_complete_switch).apply {
            isChecked = FlightDebugManager.get().isOrderCompleteChecked
        }
        findViewById<TextView>(R.id.tv_device_info).apply {
            text = FlightDebugManager.get().deviceInfo
        }
        findViewById<TextView>(R.id.tv_crn_link).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        findViewById<TextView>(R.id.tv_mars_config).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        findViewById<TextView>(R.id.tv_network_config).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        findViewById<TextView>(R.id.tv_time_out).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        findViewById<TextView>(R.id.tv_ab_test).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        findViewById<TextView>(R.id.tv_mcd_test).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        findViewById<TextView>(R.id.tv_crn_config).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
        // These two rows use the same listener as the others; they are just registered without
        // apply.
        findViewById<TextView>(R.id.tv_net_config).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_detail).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_crn_open).apply {
            setOnClickListener(this@FlightDebugActivity)
        }
    }

    /**
     * Only entry point for persisting this screen's settings, and it is reached only from the Save
     * action.
     */
    private fun save() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3034,
                arrayOf()).isSupported) {
            return
        }
        saveOrderCompleteSwitch()
    }

    private fun saveOrderCompleteSwitch() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3035,
                arrayOf()).isSupported) {
            return
        }
        findViewById<SwitchCompat>(R.id.order_complete_switch).let {
            val checked = it.isChecked
            FlightDebugManager.get().isOrderCompleteChecked = checked
        }
    }

    /**
     * Adds only the patch check before the normal back handling; it does not save anything.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3033,
                arrayOf()).isSupported) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState as Any?), this, changeQuickRedirect, false,
                3030, arrayOf(Bundle::class.java)).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        initToolBar()
        initView()
    }

    /**
     * when(v) compares v with each findViewById result in order, so the first matching branch runs
     * and an unlisted view does nothing.
     */
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v as Any?), this, changeQuickRedirect, false, 3036,
                arrayOf(View::class.java)).isSupported) {
            return
        }
        when (v) {
            findViewById<TextView>(R.id.tv_network_config) -> {
                startActivity(Intent(this, FlightDebugGlobalNetworkActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_mars_config) -> {
                startActivity(Intent(this, FlightDebugMarsConfigActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_time_out) -> {
                startActivity(Intent(this, FlightDebugTimeoutActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_crn_link) -> {
                // FlightCrnLinkHelper.preSave is called before the URL config screen is started,
                // so whatever it stores is in place before that screen opens.
                FlightCrnLinkHelper.preSave()
                startActivity(Intent(this, DebugDetailURLConfigActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_net_config) -> {
                startActivity(Intent(this, FlightDebugNetworkActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_ab_test) -> {
                startActivity(Intent(this, FlightDebugABTestActivity::class.java))
            }
            // The MCD row opens the same screen as the AB row, adding source=1, which that screen
            // reads to pick its title, its data and whether the clear button is shown.
            findViewById<TextView>(R.id.tv_mcd_test) -> {
                startActivity(Intent(this, FlightDebugABTestActivity::class.java).apply {
                    putExtra("source", 1)
                })
            }
            findViewById<TextView>(R.id.tv_order_detail) -> {
                startActivity(Intent(this, FlightDebugOrderActivity::class.java))
            }
            findViewById<TextView>(R.id.tv_crn_config) -> {
                startActivity(Intent(this, FlightDebugCrnConfigActivity::class.java))
            }
            findViewById<TextView>(R.id.btn_crn_open) -> {
                // A blank or whitespace-only URL is ignored; otherwise the text is passed
                // untrimmed, so "  " opens nothing while " abc" opens with its leading space kept.
                val url = findViewById<EditText>(R.id.et_crn_url).text.toString()
                if (url.trim().isNotEmpty()) {
                    FlightCRNHelper.openCRN(this, url)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
