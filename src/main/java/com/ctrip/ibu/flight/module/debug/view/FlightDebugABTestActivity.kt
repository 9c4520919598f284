/*
 * Shows a debug list of either MCD or AB entries from FlightDebugManager's data, chosen by the
 * integer "source" extra, and offers a handler that clears one stored retention value. onCreate
 * reads the extra once, sets the toolbar title, hides the clear button in MCD mode, and binds the
 * chosen items to the list layout through FlightDebugABAdapter.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.os.Bundle
import android.view.View
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.module.debug.FlightDebugManager
import com.ctrip.ibu.flight.module.debug.adapter.FlightDebugABAdapter
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.flight.widget.layout.ListLinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightDebugABTestActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_ab_test) {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState as Any?), this, changeQuickRedirect, false, 3028,
                arrayOf(Bundle::class.java)).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, so any value other than 1, including a launch without the
        // extra, shows the AB list.
        val source = intent.getIntExtra("source", 0)
        toolbar.setTitle(if (source == 1) "MCD配置管理" else "AB实验管理")
        findViewById<View>(R.id.btn_insurance_clear).visibility = if (source == 1) View.GONE else View.VISIBLE
        val items = (if (source == 1) FlightDebugManager.get().data.mcd else FlightDebugManager.get().data.ab).items
        // A null or empty item list leaves the container without an adapter, so the screen shows
        // no rows.
        if (items?.isNotEmpty() == true) {
            findViewById<ListLinearLayout>(R.id.ll_content).setAdapter(FlightDebugABAdapter(this, items))
        }
    }

    /**
     * Takes a View so it can act as a layout click handler; nothing in this class calls it. It
     * removes only the key_flight_retention_times entry from FlightStoreManager.
     */
    fun clearRetentionCache(view: View) {
        if (PatchProxy.proxy(arrayOf(view as Any?), this, changeQuickRedirect, false, 3029,
                arrayOf(View::class.java)).isSupported) {
            return
        }
        FlightStoreManager.instance().removeData("key_flight_retention_times")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
