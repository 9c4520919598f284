/*
 * A debug screen that opens a flight order's detail page from a numeric order id and keeps a
 * reusable list of the ids entered. Successful launches hand the id to FlightStoreManager.
 * onResume rebuilds the tappable list from that store each time the screen becomes visible. The
 * clear action empties both the store and the list, and the clear row's parent is shown only while
 * ids exist.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.eltatro.train.R

class FlightDebugOrderActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_debug_order), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setTitle("跳转订单详情")
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.ViewIds.btn_start_crn_order).setOnClickListener(this)
        findViewById<TextView>(R.ViewIds.tv_clear).setOnClickListener(this)
    }

    /**
     * The input must parse as a Long; any other input is ignored.
     */
    private fun startOrderDetailCRN() {
        // toLongOrNull does not trim, so " 123" or "12ab" gives null and nothing happens.
        val orderId = findViewById<EditText>(R.ViewIds.et_order_no_crn).text.toString()
        val orderNo = orderId.toLongOrNull()
        if (orderNo != null) {
            FlightCRNHelper.openOrderDetail(this, orderNo, "", null, 0, null)
            // The raw text is stored. The list rows are rebuilt in onResume, not here.
            FlightStoreManager.instance().setDebugOrderIdList(orderId)
            (findViewById<TextView>(R.ViewIds.tv_clear).parent as View).visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Matches by comparing the clicked view with the views looked up by id.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<View>(R.ViewIds.btn_start_crn_order)) {
            startOrderDetailCRN()
        } else if (v == findViewById<View>(R.ViewIds.tv_clear)) {
            // Clears the stored ids, hides the clear row and drops the rows on screen.
            FlightStoreManager.instance().clearDebugOrderIdList()
            (findViewById<TextView>(R.ViewIds.tv_clear).parent as View).visibility = View.GONE
            findViewById<LinearLayout>(R.ViewIds.ll_order_id_list).removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rows are removed first so that repeated resumes do not add duplicates.
        findViewById<LinearLayout>(R.ViewIds.ll_order_id_list).removeAllViews()
        val orderIds = FlightStoreManager.instance().getDebugOrderIdList();
        (findViewById<TextView>(R.ViewIds.tv_clear).parent as View).visibility = if (orderIds?.isNotEmpty() == true) View.VISIBLE else View.GONE
        orderIds?.forEach { orderId ->
            val textView = FlightTextView(this)
            textView.setText(orderId, *emptyArray<Any>())
            // Tapping a row only fills the input; the user still presses the start button to open
            // it.
            textView.setOnClickListener { findViewById<EditText>(R.ViewIds.et_order_no_crn).setText(orderId) }
            // Each row gets 15dp of padding on every side.
            textView.setPaddingRelative(15f.dp2px(), 15f.dp2px(), 15f.dp2px(), 15f.dp2px())
            findViewById<LinearLayout>(R.ViewIds.ll_order_id_list).addView(textView)
        }
    }

}
