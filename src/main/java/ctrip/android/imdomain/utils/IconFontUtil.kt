/*
 * Holds the icon-font glyph strings used by the chat screens and picks each variant by asking
 * APPUtil.isIBUAPP() once, when the object is first initialized. Values declared with const are
 * the same for both apps and are inlined into callers at compile time. The @JvmField values become
 * static fields for Java callers, while the few without it are reached through the getter on
 * INSTANCE. getAgentIcon builds on three entrance-type predicates to choose one of these glyphs
 * for an agent entrance.
 */
package ctrip.android.imdomain.utils

import ctrip.android.imlib.sdk.utils.APPUtil

/**
 * All conditional values are computed together during the object's initialization, so if
 * isIBUAPP() answered differently later, these fields would keep the first answer.
 */
object IconFontUtil {
    @JvmField
    val icon_rate: String = if (APPUtil.isIBUAPP()) "\uf3d9" else "\udb87\ude35"
    @JvmField
    val icon_more: String = if (APPUtil.isIBUAPP()) "\uf32e" else "\ue93e"
    const val icon_voice: String = "\ue9df"
    @JvmField
    val icon_keyboard: String = if (APPUtil.isIBUAPP()) "\uf3d7" else "\ue9d8"
    @JvmField
    val icon_emoji: String = if (APPUtil.isIBUAPP()) "\uf32d" else "\uf325"
    @JvmField
    val icon_like_choose: String = if (APPUtil.isIBUAPP()) "\udb82\ude07" else "\uea01"
    @JvmField
    val icon_unlike_choose: String = if (APPUtil.isIBUAPP()) "\udb82\ude09" else "\ued1d"
    @JvmField
    val icon_like_default: String = if (APPUtil.isIBUAPP()) "\udb82\ude06" else "\ue956"
    @JvmField
    val icon_unlike_default: String = if (APPUtil.isIBUAPP()) "\udb82\ude08" else "\ue955"
    const val icon_clear: String = "\uf771"
    const val icon_refresh: String = "\udb84\ude2c"
    @JvmField
    val icon_send: String = if (APPUtil.isIBUAPP()) "\udb86\udd7f" else "\uef71"
    const val icon_delete: String = "\ue92d"
    val icon_close_chat: String = if (APPUtil.isIBUAPP()) "\uf324" else "\uef21"
    @JvmField
    val icon_cancel: String = if (APPUtil.isIBUAPP()) "\uf324" else "\ue93f"
    const val icon_trans_agent: String = "\uef26"
    const val icon_switch_down: String = "\ue9da"
    const val icon_switch_up: String = "\ue9d9"
    const val icon_biz_off_guide: String = "\uf8c4"
    const val icon_spot_detail: String = "\udb81\ude5d"
    const val icon_arrow_up: String = "\udb80\udc33"
    const val icon_announce_warning: String = "\udb80\ude4a"
    const val icon_input_hot: String = "\uef3a"
    const val icon_service: String = "\udb86\uded2"
    const val icon_chat_ebk_setting: String = "\uef24"
    const val icon_speech: String = "\ue9dd"
    const val icon_ebk_msg_expand: String = "\ue945"
    const val icon_collect_agent: String = "\ue958"
    const val icon_collect_agent_not: String = "\ue957"
    const val icon_ebk_msg_hide: String = "\ue946"
    const val icon_chat_close: String = "\ue219"
    const val icon_chat_complaint: String = "\uef25"
    /**
     * The non-IBU branch is the same escape as icon_backward's non-IBU branch, so both names show
     * one glyph outside IBU.
     */
    @JvmField
    val icon_back: String = if (APPUtil.isIBUAPP()) "\uf700" else "\ue943"
    @JvmField
    val icon_forward: String = if (APPUtil.isIBUAPP()) "\udb82\udedc" else "\ue944"
    const val icon_phrase: String = "\ue951"
    const val icon_status_ok: String = "\ued1e"
    const val icon_msg_order: String = "\ue94b"
    const val icon_gift: String = "\ue9db"
    @JvmField
    val icon_faq_change_b: String = if (APPUtil.isIBUAPP()) "\udb82\udc7a" else "\udb82\udecc"
    const val icon_setting_group: String = "\uef23"
    const val icon_setting_single: String = "\uef27"
    @JvmField
    val icon_chat_call: String = if (APPUtil.isIBUAPP()) "\uf323" else "\uf297"
    @JvmField
    val icon_chat_prod_entrance: String = if (APPUtil.isIBUAPP()) "\udb81\udfb7" else "\uef22"
    const val icon_customizer_detail: String = "\udb84\udf36"
    const val icon_order_confirm_btn: String = "\udb85\udf5e"

    @JvmField
    val icon_backward: String = if (APPUtil.isIBUAPP()) "\uf330" else "\ue943"
    @JvmField
    val icon_close: String = if (APPUtil.isIBUAPP()) "\udb80\udc2f" else "\ue940"
    @JvmField
    val icon_emoji_delete: String = if (APPUtil.isIBUAPP()) "\uf8bb" else "\ue9e5"

    @JvmField
    val icon_chat_bottom: String = if (APPUtil.isIBUAPP()) "\udb82\udee4" else "\udb82\udee5"
    @JvmField
    val icon_more_album: String = if (APPUtil.isIBUAPP()) "\uf337" else "\uef2e"
    @JvmField
    val icon_more_photo: String = if (APPUtil.isIBUAPP()) "\uf333" else "\uef2b"
    @JvmField
    val icon_more_location: String = if (APPUtil.isIBUAPP()) "\uf335" else "\ued05"
    @JvmField
    val icon_more_voip: String = if (APPUtil.isIBUAPP()) "\uf339" else "\uef30"
    @JvmField
    val icon_more_file: String = if (APPUtil.isIBUAPP()) "\uf336" else "\uef2d"
    @JvmField
    val icon_more_invoice: String = if (APPUtil.isIBUAPP()) "" else "\uf470"
    val icon_more_room: String = if (APPUtil.isIBUAPP()) "" else "\uef2a"
    @JvmField
    val icon_more_switch_biztype: String =
        if (APPUtil.isIBUAPP()) "\udb88\udc6f" else "\udb82\udfa9"
    /**
     * The IBU value equals icon_icon_quick_order below, so both names render the same glyph in
     * that app.
     */
    @JvmField
    val icon_more_order: String = if (APPUtil.isIBUAPP()) "\udb88\udc70" else "\uef2f"
    const val icon_icon_quick_switch_biztype = "\udb88\udc48"//快捷切换IBU在线订单
    const val icon_icon_quick_order = "\udb88\udc70"//快捷下单
    @JvmField
    val icon_more_history: String = if (APPUtil.isIBUAPP()) "\udb86\udca9" else ""
    @JvmField
    val icon_more_nps: String = if (APPUtil.isIBUAPP()) "\udb84\udc66" else "\udb84\uddd5"
    val icon_travel_rank: String =
        if (!APPUtil.isIBUAPP()) "\udb82\udd6b" else "\udb84\udc66"

    @JvmField
    val icon_voip_incall: String = if (APPUtil.isIBUAPP()) "\udb85\udc85" else "\udb85\udc84"
    @JvmField
    val icon_ai_btn_call_voip: String =
        if (APPUtil.isIBUAPP()) "\udb83\udf4c" else "\udb86\udeac"
    @JvmField
    val icon_ai_btn_call_tel: String = if (!APPUtil.isIBUAPP()) "\udb86\udea5" else "\uf339"

    /**
     * The when with an else branch behaves like the if/else used for the other fields; the first
     * branch applies only when isIBUAPP() is true.
     */
    val icon_drop: String = when {
        APPUtil.isIBUAPP() -> {
            "\uf331"
        }
        else -> {
            ""
        }
    }
    @JvmField
    val icon_quick_agent: String =
        if (APPUtil.isIBUAPP()) "\udb87\udcc8" else "\udb86\udea9"
    @JvmField
    val icon_quick_agent_vendor: String =
        if (APPUtil.isIBUAPP()) "\udb87\ude27" else "\udb86\udea6"
    /**
     * Outside IBU this holds readable text instead of an escape, so its length and content differ
     * in kind from every other entry.
     */
    @JvmField
    val icon_search_order: String = if (APPUtil.isIBUAPP()) "\udb83\ude27" else "手机号查单"

    @JvmField
    val icon_process_open: String =
        if (APPUtil.isIBUAPP()) "\udb86\uddc8" else "\udb86\uddc6"
    @JvmField
    val icon_process_hide: String =
        if (APPUtil.isIBUAPP()) "\udb86\uddc9" else "\udb86\uddc7"


    //翻译
    @JvmField
    val icon_page_translate_closed: String =
        if (APPUtil.isIBUAPP()) "\udb86\udde4" else "\udb86\udde6"
    @JvmField
    val icon_page_translate_opened: String =
        if (APPUtil.isIBUAPP()) "\udb86\udde3" else "\udb86\udde5"

    val icon_chat_wechat: String =
        if (APPUtil.isIBUAPP()) {
            ""
    }else{
            "\udb87\ude33"
        }

    //消息按钮

    @JvmField
    val icon_btn_new_call: String =
        if (APPUtil.isIBUAPP()) "\uf323" else "\udb86\udeab"
    @JvmField
    val icon_btn_new_voip: String =
        if (APPUtil.isIBUAPP()) "\udb86\udf6a" else "\udb86\udea7"
    @JvmField
    val icon_btn_new_mail: String =
        if (APPUtil.isIBUAPP()) "\udb85\udc10" else "\udb86\udeaa"
    @JvmField
    val icon_btn_new_mail_call: String =
        if (APPUtil.isIBUAPP()) "\udb87\ude56" else "\udb87\ude59"
    val icon_input_room: String =
        if (APPUtil.isIBUAPP()) "" else "\udb87\udfeb"
    /**
     * Checks the three predicates in order and returns the first matching glyph, or null for null
     * or unmatched input; each predicate compares against a different literal, so at most one can
     * match. For example, "consultation" fails isC2BAgent, passes isC2OAgent and returns
     * icon_quick_agent.
     */
    @JvmStatic
    fun getAgentIcon(entranceType: String?): String? {
        return when {
            isC2BAgent(entranceType) -> icon_quick_agent_vendor
            isC2OAgent(entranceType) -> icon_quick_agent
            isWechat(entranceType) -> icon_chat_wechat
            else -> null
        }
    }

    @JvmStatic
    fun isC2BAgent(entranceType: String?): Boolean {
        // The literal sits on the left, so a null entranceType compares as false instead of
        // throwing; the match is exact and case-sensitive, so "Communication" does not match.
        return "communication" == entranceType
    }

    @JvmStatic
    fun isC2OAgent(entranceType: String?): Boolean {
        // Same null-tolerant exact match as isC2BAgent, against a different literal.
        return "consultation" == entranceType
    }

    @JvmStatic
    fun isWechat(entranceType: String?): Boolean {
        // A true result makes getAgentIcon return icon_chat_wechat, whose value depends on the app
        // check.
        return "wecom" == entranceType
    }

    const val icon_trip_arrow_right: String = "\uef8c"


}
