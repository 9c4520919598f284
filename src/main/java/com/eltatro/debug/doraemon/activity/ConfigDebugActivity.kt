/*
 * Debug screen that turns logging, mock data and a baby passenger option on or off, and stores a
 * popup type and a toast trace string. Every control persists to SharedPrefs under its own key:
 * initView reads those keys back to restore the controls, and initListener writes them on each
 * change. Only the logging and mock switches act at once, through LogUtil and MockServiceSwitch;
 * the baby switch, popup type and toast trace are only saved here.
 */
package com.eltatro.debug.doraemon.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import app.mock.MockServiceSwitch
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eltatro.base.BaseActivity
import com.eltatro.train.R
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.util.LogUtil
import app.util2.SharedPrefs
import com.eltatro.base.util.util.StringUtils
import app.util2.WindowStyleUtil
import app.toast.ToastUtil2

class ConfigDebugActivity : BaseActivity() {
    // 组件
    private var xlgEnableSwitch: Switch? = null
    private var useMockSwitch: Switch? = null
    private var babySwitch: Switch? = null
    private var popupTextInputLayout: TextInputLayout? = null
    private var popupEditText: TextInputEditText? = null
    private var toastTraces: EditText? = null
    private var toastTracesComplete: TextView? = null

    override fun init() {
        setContentView(R.layout.activity_config)
        setTitle("Config")

        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.color_statusbar))

    }

    override fun initListener() {
        // Each change both applies the logging flag and saves it, so the stored value and the
        // running state match after a toggle.
        xlgEnableSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            LogUtil.setxlgEnable(isChecked)
            // 保存开关状态
            SharedPrefs.putBoolean(this, "XLG_ENABLE_SWITCH", isChecked)

            // 根据开关状态执行相应逻辑
            if (isChecked) {
                ToastUtil2.show("已启用 crn xlg")
            } else {
                ToastUtil2.show("已关闭 crn xlg")
            }
        }

        // Mock data is switched on or off at once and the choice is saved, so initView can show it
        // on the next visit.
        useMockSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            // 保存开关状态
            SharedPrefs.putBoolean(this, "USE_MOCK_DATA", isChecked)

            // 根据开关状态执行相应逻辑
            if (isChecked) {
                MockServiceSwitch.enableMockService()
                ToastUtil2.show("已启用 Mock 数据")
            } else {
                MockServiceSwitch.disableMockService()
                ToastUtil2.show("已关闭 Mock 数据")
            }
        }

        // Only the stored flag changes here; within this screen, initView is the only other reader
        // of BABY_TOGGLE.
        babySwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            // 保存开关状态
            SharedPrefs.putBoolean(this, "BABY_TOGGLE", isChecked)

            // 根据开关状态执行相应逻辑
            if (isChecked) {
                ToastUtil2.show("已启用 Baby 乘客类型")
            } else {
                ToastUtil2.show("已关闭 Baby 乘客类型")
            }
        }

        popupEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Empty text stores -1, the value initView treats as unset and shows as an empty
            // field. Other text that does not parse as an Int is not saved.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // For example, 12 is saved as 12, 12a returns early and keeps the last saved
                // value, and a typed -1 is read back by initView as an empty field.
                SharedPrefs.putInt(
                    this@ConfigDebugActivity, "POPUP_TYPE",
                    if (StringUtils.isEmpty(text)) -1 else text.toIntOrNull() ?: return
                )
            }
        })

        toastTracesComplete?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A null field is stored as an empty string, so TOAST_TRACE is never set to null
                // from here.
                SharedPrefs.putString(
                    this@ConfigDebugActivity, "TOAST_TRACE", toastTraces?.text?.toString()
                        ?: ""
                )
                ToastUtil.show("toast Trace 设置为：${toastTraces?.text}")
                UbtCollectUtils.collectClick(v)
            }
        })
    }

    override fun initView() {
        xlgEnableSwitch = findViewById<Switch>(R.id.xlgEnableSwitch)
        useMockSwitch = findViewById<Switch>(R.id.useMockSwitch)
        babySwitch = findViewById<Switch>(R.id.babySwitch)
        popupTextInputLayout = findViewById<TextInputLayout>(R.id.layout_popup)
        popupEditText = findViewById<TextInputEditText>(R.id.et_popup)
        toastTraces = findViewById<EditText>(R.id.toastTraces)
        toastTracesComplete = findViewById<TextView>(R.id.toastTracesComplete)
        // Restoring through isChecked fires any checked-change listener already attached, so if
        // initListener has run first, a saved true applies logging or mock mode again and shows
        // its toast.
        val xlgEnableSwitchValue = SharedPrefs.getBoolean(this, "XLG_ENABLE_SWITCH")
        xlgEnableSwitch?.isChecked = xlgEnableSwitchValue

        val useMockSwitchValue = SharedPrefs.getBoolean(this, "USE_MOCK_DATA")
        useMockSwitch?.isChecked = useMockSwitchValue

        val babySwitchValue = SharedPrefs.getBoolean(this, "BABY_TOGGLE")
        babySwitch?.isChecked = babySwitchValue

        // Using -1 as the default means a missing key and a stored -1 both end up as an empty
        // field.
        val popupTypeValue = SharedPrefs.getIntOrDefault(this, "POPUP_TYPE", -1)
        popupEditText?.setText(if (popupTypeValue != -1) popupTypeValue.toString() else "")
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }
}
