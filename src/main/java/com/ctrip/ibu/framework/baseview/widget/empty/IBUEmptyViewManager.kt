/*
 * Maps an empty-state type to the animation name that is actually loaded, so several types can
 * share one animation.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object IBUEmptyViewManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * json animation name
     *
     * @param type animation_failed_to_load/animation_no_cards/animation_no_coupon/animation_no_chat_history/animation_no_order/animation_no_message/animation_rate/animation_no_review
     */
    fun getEmptyView(
        type: String
    ): String {
        // When PatchProxy reports the call as supported, its result replaces the lookup below.
        val result = PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 7771, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            return result.result as String
        }
        // Examples: "animation_no_cards" gives "animation_no_coupon", "animation_no_review" gives
        // "animation_rate", "animation_no_message" gives "animation_no_chat_history",
        // "animation_no_trip" gives "animation_no_order", and "animation_rtl" gives
        // "animation_failed_to_load". Unlisted types, such as "animation_comming_soon", come back
        // unchanged.
        return when (type) {
            "animation_no_cards" -> "animation_no_coupon"
            "animation_no_order" -> "animation_no_order"
            "animation_failed_to_load" -> "animation_failed_to_load"
            "animation_rate" -> "animation_rate"
            "animation_no_coupon" -> "animation_no_coupon"
            "animation_no_chat_history" -> "animation_no_chat_history"
            "animation_no_review" -> "animation_rate"
            "animation_no_message" -> "animation_no_chat_history"
            "animation_no_trip" -> "animation_no_order"
            "animation_rtl" -> "animation_failed_to_load"
            else -> type
        }
    }
}
