/*
 * Debug screen with one row per service code, used to choose the network environment each code
 * uses. Rows are built in mConfigMap's key order and filled by position from the list
 * FlightDebugNetworkHelper last saved. On save, each row's switch and radio choice go straight to
 * the per-code IBU environment through the helper. The whole list is then stored for the next
 * visit and the screen closes. Row position is the only link between a row, its service code and
 * its saved entry.
 */
package com.ctrip.ibu.flight.module.debug.network

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.module.debug.network.IFlightDebugNetworkConst.Companion.BAOLEI
import com.ctrip.ibu.flight.module.debug.network.IFlightDebugNetworkConst.Companion.FAT
import com.ctrip.ibu.flight.module.debug.network.IFlightDebugNetworkConst.Companion.IP
import com.ctrip.ibu.flight.module.debug.network.IFlightDebugNetworkConst.Companion.MARS
import com.ctrip.ibu.flight.module.debug.network.IFlightDebugNetworkConst.Companion.PRD
import com.ctrip.ibu.flight.module.debug.network.IFlightDebugNetworkConst.Companion.UAT
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.widget.view.FlightDebugNetworkItem
import com.eltatro.train.R

class FlightDebugNetworkActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_debug_net_config) {

    private lateinit var llContainer: LinearLayout

    /**
     * Maps service code to label in insertion order, and that order fixes both the row order and
     * the index used on save. Empty labels show as, for example, 10160().
     */
    private val mConfigMap = mutableMapOf<String, String>()

    init {
        mConfigMap["14427"] = "新预定流程"
        mConfigMap["14178"] = "后服务流程"
        mConfigMap["10160"] = ""
        mConfigMap["16604"] = ""
        mConfigMap["16502"] = ""

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        llContainer = findViewById(R.id.ll_container)
        initToolbar()
        initView()
    }

    private fun initToolbar() {
        val toolbar = toolbar
        toolbar.setTitle("机票网络配置")
        toolbar.setRightView(TextView(this).apply {
            text = shark(R.string.key_flight_save)
            setTextColor(R.color.trip_flight_color_black.color(this@FlightDebugNetworkActivity))
            gravity = Gravity.CENTER
        }) {
            onClickSave()
        }
    }

    private fun initView() {
        val configs = FlightDebugNetworkHelper.getLocalNetConfig()

        // getOrNull gives null for rows beyond the saved list, for example on first use when the
        // list is empty. The item then gets null values and a label such as 14427(新预定流程).
        mConfigMap.keys.forEachIndexed { index, it ->
            val config = configs.getOrNull(index)
            llContainer.addView(FlightDebugNetworkItem(this).apply {
                setData(
                    config?.mainEnv,
                    config?.subEnv,
                    config?.isOpen,
                    it + "(${mConfigMap[it]})"
                ) })
        }
    }

    private fun onClickSave() {
        val list = ArrayList<FlightDebugNetworkHelper.NetConfig?>()
        for (index in 0 until llContainer.childCount) {
            // The cast holds because initView adds only FlightDebugNetworkItem children to the
            // container.
            val item = llContainer.getChildAt(index) as FlightDebugNetworkItem
            val radioButtonId = item.mRadioGroup.checkedRadioButtonId
            val isOpen = item.mSwitch.isChecked

            // elementAt walks the keys in insertion order, pairing this row index with the same
            // code initView used.
            val serviceCode = mConfigMap.keys.elementAt(index)

            val config = getNetConfig(item, radioButtonId, isOpen, serviceCode)
            // Closed rows add null, which keeps every later entry at its row's index for initView.
            list.add(config)

        }

        FlightDebugNetworkHelper.saveLocalNetConfig(list)
        onBackPressed()
    }

    private fun getNetConfig(
        item: FlightDebugNetworkItem,
        radioButtonId: Int,
        isOpen: Boolean,
        serviceCode: String
    ): FlightDebugNetworkHelper.NetConfig? {
        var subEnv = ""
        // A closed row removes the code's IBU entry and stores no config.
        if (!isOpen) { //未开启
            FlightDebugNetworkHelper.saveIBUNetConfig(serviceCode, "", "", false)
            return null
        } else { //开启
            var mainEnv = ""
            // If no button is checked, mainEnv stays empty. The helper then saves nothing, yet an
            // open config with an empty mainEnv is still returned.
            when (radioButtonId) {
                R.id.radio_button_prd -> {
                    mainEnv = PRD
                }
                R.id.radio_button_baolei -> {
                    mainEnv = PRD
                    subEnv = BAOLEI
                }
                R.id.radio_button_uat -> {
                    mainEnv = UAT
                }
                R.id.radio_button_fat -> {
                    // FAT and IP take their sub-environment from the row's text field, and the
                    // helper adds the fat prefix to FAT values.
                    mainEnv = FAT
                    subEnv = item.etFAT.text.toString()
                }
                R.id.radio_button_ip -> {
                    mainEnv = IP
                    subEnv = item.etIP.text.toString()
                }
                R.id.radio_button_mars -> {
                    // MARS is "mock", which makes the helper set the mock cookie host.
                    mainEnv = MARS
                }
            }

            FlightDebugNetworkHelper.saveIBUNetConfig(serviceCode, mainEnv, subEnv, true)

            return FlightDebugNetworkHelper.NetConfig().apply {
                this.isOpen = true
                this.mainEnv = mainEnv
                this.subEnv = subEnv
            }
        }
    }
}
