/*
 * Fills and holds an in-memory table of fallback display texts for payment, password, SMS,
 * fingerprint, card and camera screens. Each key is the string an Android resource resolves to.
 * populateDefaultValues checks the current config through SharkText and, when allowed, writes into
 * the map from getDefaultValues, which is created lazily and then shared by every caller. Once the
 * map holds any entry, later fills do nothing, and a successful fill is timed into the debug log.
 * Each method and the lazy initializer first call PatchProxy, and when that reports isSupported,
 * its result replaces the normal body.
 */
package ctrip.android.pay.base.shark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.LogUtil2
import app.context.PayConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * Declared as an object, so there is one instance and one shared map; internal limits callers to
 * this module.
 */
internal object SharkDefaultConfig {

    /**
     * Passed into every PatchProxy.proxy call in this object; each call also passes its own fixed
     * number and argument types.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Kotlin's lazy is synchronized by default, so the map is created once even if several threads
     * ask at once. The ConcurrentHashMap then allows reads and writes from several threads.
     */
    private val defaultValuesLazy = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45270, arrayOf<Class<*>>())
        // When the hook reports isSupported, its returned map is cached as the shared value
        // instead of a new empty one.
        if (result.isSupported) {
            return@lazy result.result as ConcurrentHashMap<String, String>
        }
        // Starts empty, so reading it before populateDefaultValues has run gives no entries.
        ConcurrentHashMap<String, String>()
    }

    /**
     * Returns the live shared map, not a copy, so entries written by populateDefaultValues are
     * visible through any earlier result.
     */
    fun getDefaultValues(): ConcurrentHashMap<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45268, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as ConcurrentHashMap<String, String>
        }
        // Reading value runs the lazy block on first use and returns the cached map afterwards.
        return defaultValuesLazy.value
    }

    /**
     * Calls after the first successful fill are no-ops, because the map is then non-empty.
     */
    fun populateDefaultValues() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45269, arrayOf<Class<*>>()).isSupported) return
        // Three conditions each stop the fill: a config with useDefaultValue false, a map that
        // already holds entries, or PayConfig.getApplication() returning null. The emptiness check
        // and the writes are separate steps, so two calls that both see an empty map each write
        // the same pairs.
        val config = SharkText.getConfig()
        // A missing config counts as using the built-in texts
        if ((config == null || config.useDefaultValue) && getDefaultValues().size == 0 && PayConfig.getApplication() != null) {
            // Start time for the duration logged at the end of the fill.
            val start = System.currentTimeMillis()
            val defaultValues = getDefaultValues()
            // Each key is resolved once, when this line runs. Because a non-empty map is never
            // refilled, later changes to what a resource resolves to do not update the keys. The
            // key must be non-null, as ConcurrentHashMap rejects null keys.
            defaultValues[AppResources.getResourceString(R.string.pay_halfscreen_password)] = "忘记密码"
            // Same value as the line above under a different resource. If both resources resolve
            // to the same string, they share one entry and this later put wins.
            defaultValues[AppResources.getResourceString(R.string.pay_halfscreen_password_trainpal)] = "忘记密码"
            defaultValues[AppResources.getResourceString(R.string.pay_keyboard_top_hint)] = "ExampleApp保障您的资金安全"
            defaultValues[AppResources.getResourceString(R.string.pay_keyboard_top_hint_default)] = "安全输入保障中"
            defaultValues[AppResources.getResourceString(R.string.ctrip_finger_verify)] = "指纹验证"
            defaultValues[AppResources.getResourceString(R.string.finger_verify_failed_please_retry)] = "指纹验证错误，请再试一次"
            defaultValues[AppResources.getResourceString(R.string.pay_get_verify_code)] = "获取验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_network_not_available_sms)] = "网络不给力，请重新获取验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_set_password_phone_changed)] = "手机号已变更，请重新获取验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_set_password_countrtcode_changed)] = "手机区号已变更，请重新获取验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_no_verify_no)] = "请填写短信验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_incorrect_verify_no)] = "验证码错误，请重试"
            // The value holds one %s placeholder, left for whoever formats the text.
            defaultValues[AppResources.getResourceString(R.string.pay_verify_phone_number_with_sending_sms_code_4)] = "验证码已发送至%s的手机上"
            // The value is the leading part of the previous text, without the placeholder.
            defaultValues[AppResources.getResourceString(R.string.pay_verify_phone_number_with_sending_sms_code_3)] = "验证码已发送至"
            defaultValues[AppResources.getResourceString(R.string.pay_messager_title)] = "请输入短信验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_email_verify_title)] = "请输入邮箱验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_code_hint)] = "输入短信验证码"
            defaultValues[AppResources.getResourceString(R.string.verify_code)] = "验证码"
            defaultValues[AppResources.getResourceString(R.string.pay_riskctrl_confirm)] = "确定"
            defaultValues[AppResources.getResourceString(R.string.pay_loading_default_text)] = "提交中…"
            defaultValues[AppResources.getResourceString(R.string.pay_cancel)] = "取消"
            defaultValues[AppResources.getResourceString(R.string.pay_no_phone_no)] = "请填写手机号码"
            defaultValues[AppResources.getResourceString(R.string.pay_incorrect_phone_no)] = "手机号码错误,请重新填写"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_password_new_title1)] = "请输入密码"
            defaultValues[AppResources.getResourceString(R.string.pay_password_verify_input_again1)] = "请再次输入密码，以完成设置"
            defaultValues[AppResources.getResourceString(R.string.pay_input_password)] = "输入密码"
            defaultValues[AppResources.getResourceString(R.string.pay_password_verify_remind_top)] = "设置6位数字密码，用于支付验证"
            defaultValues[AppResources.getResourceString(R.string.pay_bind_your_phone)] = "设置安全手机"
            defaultValues[AppResources.getResourceString(R.string.pay_set_phone_des)] = "请绑定您的手机，用于密码找回"
            defaultValues[AppResources.getResourceString(R.string.pay_forgot_desc)] = "继续找回密码"
            defaultValues[AppResources.getResourceString(R.string.pay_open_fingerprint_to_payment_agree)] = "同意协议并一键升级"
            defaultValues[AppResources.getResourceString(R.string.pay_foundation_retry)] = "重试"
            defaultValues[AppResources.getResourceString(R.string.pay_open_fingerprint_to_payment)] = "开启指纹支付，快速完成付款"
            defaultValues[AppResources.getResourceString(R.string.pay_finger_protocol_upgrade_remind)] = "同意协议并升级"
            defaultValues[AppResources.getResourceString(R.string.pay_finger_protocol_give_up_upgrade_remind)] = "执意放弃"
            defaultValues[AppResources.getResourceString(R.string.pay_password_set_success)] = "设置成功"
            // The value contains an embedded newline.
            defaultValues[AppResources.getResourceString(R.string.pay_password_failed_three)] = "抱歉! \n网络异常，暂无法完成设置，请稍候再试"
            defaultValues[AppResources.getResourceString(R.string.pay_foundation_net_error_to_retry)] = "网络异常，请重试"
            defaultValues[AppResources.getResourceString(R.string.pay_set_password_new_title1)] = "设置密码"
            defaultValues[AppResources.getResourceString(R.string.pay_set_password_new_title)] = "设置支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_password_verify_input1)] = "为保障资金安全，请设置密码"
            defaultValues[AppResources.getResourceString(R.string.pay_password_verify_input)] = "为保障资金安全，请设置支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_confirm_password_new_title1)] = "确认密码"
            defaultValues[AppResources.getResourceString(R.string.pay_confirm_password_new_title)] = "确认支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_password_verify_input_again)] = "请再次输入支付密码，以完成设置"
            defaultValues[AppResources.getResourceString(R.string.pay_password_too_simple)] = "支付密码过于简单，不能使用重复数字或连续数字"
            defaultValues[AppResources.getResourceString(R.string.pay_password_set_error_text)] = "两次输入不一致"
            defaultValues[AppResources.getResourceString(R.string.pay_password_title)] = "验证ExampleApp支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_re_get_verify_code)] = "重新获取"
            defaultValues[AppResources.getResourceString(R.string.pay_finger_verify_text)] = "请验证您的指纹"
            defaultValues[AppResources.getResourceString(R.string.pay_finger_modified)] = "指纹信息变更，需验证支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_finger_identify_fail_and_call_password_hint)] = "无法验证指纹，请使用支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_finger_identify_fail_and_call_password_hint1)] = "无法验证指纹，请使用密码验证"
            defaultValues[AppResources.getResourceString(R.string.fast_pay_not_setting_password)] = "您尚未设置支付密码，是否现在设置？"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_find_password)] = "找回密码"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_find_password_trainpal)] = "找回密码"
            defaultValues[AppResources.getResourceString(R.string.pay_go_to_set)] = "去设置"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_other)] = "其他验证方式"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_password_reinput)] = "重输密码"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_password_new_title)] = "请输入支付密码"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_change_other_title)] = "您可更换其他验证方式快速完成订单支付"
            defaultValues[AppResources.getResourceString(R.string.pay_yes_i_know)] = "知道了"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_loading_text)] = "正在验证"
            defaultValues[AppResources.getResourceString(R.string.pay_auth_ali_get_Info_fail)] = "网络不给力，请稍后重试"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_success_text)] = "验证成功"
            defaultValues[AppResources.getResourceString(R.string.pay_phone_number_hint)] = "输入手机号码"
            defaultValues[AppResources.getResourceString(R.string.pay_phone_number)] = "手机号码"
            defaultValues[AppResources.getResourceString(R.string.pay_incorrect_phone_no1)] = "请输入正确的手机号"
            defaultValues[AppResources.getResourceString(R.string.confirm)] = "确认"
            defaultValues[AppResources.getResourceString(R.string.pay_password_open_success)] = "开启成功"
            // The value holds one %s right after Pay inside the parentheses; filling it with 123
            // ends the text in (Pay123).
            defaultValues[AppResources.getResourceString(R.string.pay_password_server_error)] = "系统繁忙,请稍后重试(Pay%s)"
            defaultValues[AppResources.getResourceString(R.string.pay_password_opening)] = "正在开启"
            defaultValues[AppResources.getResourceString(R.string.pay_password_set_fail)] = "支付密码设置失败"
            defaultValues[AppResources.getResourceString(R.string.pay_password_lack_param)] = "缺少必要参数"
            defaultValues[AppResources.getResourceString(R.string.pay_password_existed)] = "支付密码已存在"
            defaultValues[AppResources.getResourceString(R.string.pay_password_not_receiver_sms)] = "收不到验证码?"
            defaultValues[AppResources.getResourceString(R.string.pay_password_click_paste)] = "点击粘贴"
            defaultValues[AppResources.getResourceString(R.string.pay_password_finish)] = "完成"
            defaultValues[AppResources.getResourceString(R.string.pay_password_finger_open_protocal)] = "请仔细阅读并充分理解"
            defaultValues[AppResources.getResourceString(R.string.pay_face_auth_fail)] = "人脸验证不成功"
            defaultValues[AppResources.getResourceString(R.string.pay_calnoNia_payToken_null)] = "订单提交失败，请重试"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_fail)] = "验证失败"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_continue)] = "继续"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_change_password)] = "修改密码"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_password_description)] = "为了确保帐户的安全，请输入6位密码"
            defaultValues[AppResources.getResourceString(R.string.pay_set_password_title)] = "请设置6位密码"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_card_cvv)] = "CVV/CVC"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_card_cardno)] = "银行卡号"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_card_expiredate)] = "有效期"
            // Repeats the value stored for R.string.confirm. Duplicate values are fine, but
            // duplicate resolved keys collapse into one entry, with the last put kept.
            defaultValues[AppResources.getResourceString(R.string.pay_verify_card_confirm)] = "确认"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_cardtoken_additional)] = "Additional information"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_cardtoken_cvv_error)] = "cvv填写错误"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_cardtoken_cardno_error)] = "卡号填写错误"
            defaultValues[AppResources.getResourceString(R.string.pay_verify_cardtoken_expire_error)] = "有效期填写错误"
            defaultValues[AppResources.getResourceString(R.string.key_payment_reset_security_pin_code)] = "忘记密码，立即找回密码"

            // The OCR entries below mostly have English values; the last one is Chinese.
            defaultValues[AppResources.getResourceString(R.string.ocr_card_image_not_saved)] = "Your card image will not be saved"
            defaultValues[AppResources.getResourceString(R.string.ocr_camera_access)] = "Access is required for taking photos and uploading photos directly from the camera"
            defaultValues[AppResources.getResourceString(R.string.ocr_card_image)] = "Photos"
            // The two literals join into one value, with a single space before "to".
            defaultValues[AppResources.getResourceString(R.string.ocr_camera_access_maintitle)] = "ExampleApp Needs Access" + " to Your Camera"
            defaultValues[AppResources.getResourceString(R.string.ocr_camera_access_setting)] = "Please give the ExampleApp app access to your camera in Settings >" + "Privacy>Camera"
            defaultValues[AppResources.getResourceString(R.string.ocr_setting)] = "Settings"
            defaultValues[AppResources.getResourceString(R.string.ocr_not_setting_button)] = "Got it"
            defaultValues[AppResources.getResourceString(R.string.ocr_photoalbum_access_setting)] = "Please give the ExampleApp app access to your photo album in Settings >" + "Privacy>Photo Library"
            defaultValues[AppResources.getResourceString(R.string.ocr_photoalbum_access_maintitle)] = "ExampleApp Needs Access to Your Photo Library"
            defaultValues[AppResources.getResourceString(R.string.ocr_photoalbum_nextstep)] = "next"
            defaultValues[AppResources.getResourceString(R.string.ocr_network_error)] = "Network Error"
            defaultValues[AppResources.getResourceString(R.string.ocr_cardimage_photo_album)] = "Photos"
            // Any entry added after this one would only be written on a first fill, since later
            // calls see a non-empty map and add nothing.
            defaultValues[AppResources.getResourceString(R.string.ocr_callback_params_error)] = "系统异常，请稍后再试"

            // Logs elapsed wall-clock time only when the fill ran; for example, start 1000 and end
            // 1012 logs 12ms.
            LogUtil2.logDebug("SharkGet", "SharkDefaultConfig初始化耗时:${System.currentTimeMillis() - start}ms")
        }
    }
}
