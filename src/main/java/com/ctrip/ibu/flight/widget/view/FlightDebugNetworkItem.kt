/*
 * Inflates a debug row for one service with an on/off switch, environment radio buttons and two
 * text fields for the FAT and IP sub-environments. The listeners wired in init keep the controls
 * consistent. Turning the switch off clears the radio group and both fields, and checking any
 * environment turns the switch on. Each field's enabled state follows its radio button whenever
 * that button's checked state changes. setData restores a saved state by setting the switch, the
 * title and the matching radio button, which in turn fires those listeners. The switch, group and
 * fields are public so callers can read the chosen configuration back.
 */
package com.ctrip.ibu.flight.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * Debug row that configures the network environment of one service.
 */
class FlightDebugNetworkItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tvTitle: FlightTextView

    /**
     * Public so callers can read which environment is selected; it is cleared whenever the switch
     * is turned off.
     */
    var mRadioGroup: RadioGroup
    var mSwitch: SwitchCompat

    private var rbMars: RadioButton
    private var rbPRD: RadioButton
    private var rbBAOLEI: RadioButton
    private var rbUAT: RadioButton
    private var rbFAT: RadioButton
    private var rbIP: RadioButton

    /**
     * Holds the sub-environment typed for the FAT choice; rbFAT's listener enables or disables it
     * as rbFAT is checked or unchecked.
     */
    var etFAT: EditText
    var etIP: EditText

    init {
        View.inflate(context, R.layout.trip_flight_item_debug_net_config, this)
        tvTitle = findViewById(R.id.text_view_service_code)

        mRadioGroup = findViewById(R.id.radio_group)
        mSwitch = findViewById(R.id.switch_is_open)

        rbMars = findViewById(R.id.radio_button_mars)
        rbPRD = findViewById(R.id.radio_button_prd)
        rbBAOLEI = findViewById(R.id.radio_button_baolei)
        rbUAT = findViewById(R.id.radio_button_uat)
        rbFAT = findViewById(R.id.radio_button_fat)
        rbIP = findViewById(R.id.radio_button_ip)
        etFAT = findViewById(R.id.edit_text_fat_sub_env)
        etIP = findViewById(R.id.edit_text_ip_sub_env)

        // The switch's checked state is passed to PatchProxy as a byte, 1 for true and 0 for
        // false; if the call is reported as supported, the listener does nothing.
        mSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5504,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            // Only turning the switch off has an effect: the group loses its selection and both
            // fields are emptied. Turning it on leaves the other controls as they are.
            if (!isChecked) {
                mRadioGroup.clearCheck()
                etFAT.setText("")
                etIP.setText("")
            }
        }
        // Selecting any environment switches the row on. The isChecked test on the switch avoids
        // setting it again when it is already on, and unchecking a button never turns the switch
        // off. The other radio listeners follow the same rule.
        rbMars.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5505,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            if (!mSwitch.isChecked && isChecked) {
                mSwitch.isChecked = isChecked
            }
        }
        rbPRD.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5506,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            if (!mSwitch.isChecked && isChecked) {
                mSwitch.isChecked = isChecked
            }
        }
        rbBAOLEI.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5507,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            if (!mSwitch.isChecked && isChecked) {
                mSwitch.isChecked = isChecked
            }
        }
        rbUAT.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5508,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            if (!mSwitch.isChecked && isChecked) {
                mSwitch.isChecked = isChecked
            }
        }
        rbFAT.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5509,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            if (!mSwitch.isChecked && isChecked) {
                mSwitch.isChecked = isChecked
            }

            // The FAT field is editable only while FAT is selected; deselecting FAT disables the
            // field but keeps its text.
            etFAT.isEnabled = isChecked
        }
        rbIP.setOnCheckedChangeListener { button, isChecked ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    5510,
                    arrayOf(
                            CompoundButton::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                ).isSupported
            ) {
                return@setOnCheckedChangeListener
            }
            if (!mSwitch.isChecked && isChecked) {
                mSwitch.isChecked = isChecked
            }

            // The same applies to the IP field, which keeps its text when disabled until the
            // switch is turned off.
            etIP.isEnabled = isChecked
        }
    }

    /**
     * Restores a saved configuration for one service and sets its title. mainEnv is matched
     * case-sensitively against "mock", "prd", "uat", "fat" and "IP". Any other value, or null,
     * checks no button.
     */
    fun setData(
        mainEnv: String?,
        subEnv: String?,
        isCheck: Boolean?,
        title: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(mainEnv, subEnv, isCheck, title),
                this,
                changeQuickRedirect,
                false,
                5503,
                arrayOf(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java
                )
            ).isSupported
        ) {
            return
        }
        // The switch is set before any radio button. If this turns it from on to off, its listener
        // clears the earlier selection and text first. A recognized mainEnv then checks a button
        // whose listener turns the switch back on, so the row ends switched on even when isCheck
        // is false or null.
        mSwitch.isChecked = isCheck ?: false
        tvTitle.text = title

        when (mainEnv) {
            "mock" -> {
                rbMars.isChecked = true
            }
            "prd" -> {
                // Under prd, only the exact subEnv "BAOLEI" selects that button; any other value,
                // or null, selects plain PRD.
                if (subEnv == "BAOLEI") {
                    rbBAOLEI.isChecked = true
                } else {
                    rbPRD.isChecked = true
                }
            }
            "uat" -> {
                rbUAT.isChecked = true
            }
            "fat" -> {
                rbFAT.isChecked = true
                // The field is enabled here as well as in the radio listener, because that
                // listener does not fire when rbFAT was already checked.
                etFAT.isEnabled = true
                // A null subEnv leaves the field empty, as TextView.setText treats null as empty
                // text.
                etFAT.setText(subEnv)
            }
            "IP" -> {
                rbIP.isChecked = true
                etIP.isEnabled = true
                etIP.setText(subEnv)
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
