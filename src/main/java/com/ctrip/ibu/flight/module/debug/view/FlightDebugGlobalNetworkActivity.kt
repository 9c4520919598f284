/*
 * A debug screen for choosing the network environment, toggling HTTP-over-TCP and entering a
 * sub-environment name. onCreate calls initView before initData, because initData writes to the
 * lateinit view fields that initView assigns. The TCP switch is written to storage as soon as it
 * is toggled. The environment and sub-environment are applied only when the toolbar Save button
 * runs onClickSave, which then closes the screen.
 */
package com.ctrip.ibu.flight.module.debug.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil
import com.ctrip.ibu.network.params.TripSOTPTestConfig
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.eltatro.train.R

import ctrip.android.basebusiness.env.Env
import ctrip.android.network.tcphttp.CtripAppHttpSotpManager
import ctrip.foundation.storage.CTKVStorage

/**
 * Save sets the environment through Env and the sub-environment both on TripSOTPTestConfig and in
 * the trip_network_env preferences, and the next open reads it back from there.
 */
class FlightDebugGlobalNetworkActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_debug_network) {

    private lateinit var scTcpSwitch: SwitchCompat
    private lateinit var rgEnvGroup: RadioGroup
    private lateinit var tvSubEnvTitle: TextView
    private lateinit var etSubEnv: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initView()
        initData()
    }

    private fun initData() {
        // Shows the current HTTP-to-TCP state, so opening the screen does not change it.
        scTcpSwitch.isChecked = CtripAppHttpSotpManager.isHttpToTcpEnabled()
        val networkEnvType = when (Env.getNetworkEnvType()) {
            Env.eNetworkEnvType.PRD -> R.ViewIds.rb_env_prod
            Env.eNetworkEnvType.FAT -> R.ViewIds.rb_env_fat
            Env.eNetworkEnvType.UAT -> R.ViewIds.rb_env_uat
            Env.eNetworkEnvType.BAOLEI -> R.ViewIds.rb_env_canary
            else -> null
        }
        // An environment outside these four leaves no button checked, so Save would fall back to
        // PRD. The change listener is already attached, so checking FAT here also reveals the
        // sub-environment fields.
        networkEnvType?.let { rgEnvGroup.check(it) }
        // Uses the stored sub-environment if there is one, otherwise the literal default.
        etSubEnv.setText(SesistentFactory.obtain(this, SP_TRIP_NETWORK_ENV)
                .getString(SP_KEY_SUB_ENV, "fat90"))
    }

    private fun initToolbar() {
        toolbar.setTitle("Network Configuration")
                .setRightView(TextView(this).apply {
                    text = "Save"
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    setTextColor(resources.getColor(R.color.color_black))
                }, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onClickSave()
                    }
                })
    }

    private fun initView() {
        scTcpSwitch = findViewById(R.ViewIds.sc_tcp_switch)
        rgEnvGroup = findViewById(R.ViewIds.rg_env_group)
        tvSubEnvTitle = findViewById(R.ViewIds.tv_sub_env_title)
        etSubEnv = findViewById(R.ViewIds.et_sub_env)

        // Takes effect at once, not on Save, and stores the inverse as a string: checking the
        // switch writes "false" to disable_sotp_over_http.
        scTcpSwitch.setOnCheckedChangeListener { _, isChecked ->
            CTKVStorage.getInstance().setString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", (!isChecked).toString())
        }
        // Sub-environment input is only relevant to FAT, so it is hidden for every other choice.
        rgEnvGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.ViewIds.rb_env_fat) {
                tvSubEnvTitle.visibility = View.VISIBLE
                etSubEnv.visibility = View.VISIBLE
            } else {
                tvSubEnvTitle.visibility = View.GONE
                etSubEnv.visibility = View.GONE
            }
        }
    }

    private fun onClickSave() {
        // When nothing is checked, checkedRadioButtonId is -1, which falls to PRD.
        val checkedNetworkEnvType = when (rgEnvGroup.checkedRadioButtonId) {
            R.ViewIds.rb_env_fat -> Env.eNetworkEnvType.FAT
            R.ViewIds.rb_env_uat -> Env.eNetworkEnvType.UAT
            R.ViewIds.rb_env_canary -> Env.eNetworkEnvType.BAOLEI
            else -> Env.eNetworkEnvType.PRD
        }

        // Whitespace-only input counts as empty because it is trimmed. Returning here saves
        // nothing and keeps the screen open.
        if (checkedNetworkEnvType == Env.eNetworkEnvType.FAT &&
                etSubEnv.text?.toString()?.trim().isNullOrEmpty()
        ) {
            FlightToastUtil.showShortToast("subEnv can't be empty")
            return
        }
        // Non-FAT environments clear the sub-environment to an empty string rather than keeping
        // the old value.
        val subEnv = if (checkedNetworkEnvType == Env.eNetworkEnvType.FAT) {
            etSubEnv.text.toString().trim()
        } else ""
        Env.saveNetworkEnv(checkedNetworkEnvType)
        TripSOTPTestConfig.soaSubEnv = subEnv

        SesistentFactory.obtain(this, SP_TRIP_NETWORK_ENV).putString(SP_KEY_SUB_ENV, if (checkedNetworkEnvType == Env.eNetworkEnvType.FAT)
            etSubEnv.text.toString().trim() else "")
        finish()
    }

    /**
     * The preference name and key shared by initData, which reads them, and onClickSave, which
     * writes them.
     */
    companion object {
        const val SP_TRIP_NETWORK_ENV = "trip_network_env"

        const val SP_KEY_SUB_ENV = "subEnv"
    }
}
