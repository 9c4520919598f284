/*
 * Holds the user-facing text for two sets of verification screens, V2 and V4, plus one
 * network-failure message that both sets share. Each set starts with built-in defaults, and initV2
 * or initV4 overwrites them with text from a TipModel. Each setter and both init methods first
 * call PatchProxy.proxy with this object's changeQuickRedirect and a number unique to that member.
 * When the result reports isSupported, the original body is skipped. Values persist across calls:
 * a later init replaces only the fields its model fills, and other fields keep what an earlier
 * call set rather than going back to the default.
 */
package ctrip.android.view.slideviewlib.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.view.slideviewlib.common.model.TipModel

/**
 * Outer holder. It owns NETWORK_FAIL and the two init methods, while the nested V2 and V4 objects
 * own the per-version strings.
 */
object ISTipsConstants {
    /**
     * Read by the PatchProxy.proxy calls in NETWORK_FAIL's setter and both init methods. V2 and V4
     * each declare their own field of the same name, so the three objects are checked separately.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Shared by both versions and filled from timeout_msg by both init methods. Whichever of
     * initV2 or initV4 runs last with a non-blank timeout_msg decides the text.
     */
    var NETWORK_FAIL = "网络错误，请重试"
        set(value) {
            // If the proxy call reports isSupported, the setter returns before storing, and the
            // old value remains. This applies to every assignment, including the fallback ones in
            // the init methods that write a field's own value back.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52787, arrayOf(String::class.java)).isSupported) {
                return
            }
            field = value
        }

    /**
     * Copies V2 texts from the model into V2, and the timeout text into NETWORK_FAIL. Most fields
     * use a null-only fallback, unlike initV4, which also rejects blank strings.
     */
    fun initV2(tipModel: TipModel?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(tipModel), this, changeQuickRedirect, false, 52788, arrayOf(TipModel::class.java)).isSupported) {
            // A null model changes nothing, so V2 and NETWORK_FAIL keep their current values.
            if (tipModel == null) {
                return
            }
            val tips: V2 = V2
            val slideHeadMsg: String? = tipModel.slide_head_msg
            // Only null falls back here, so an empty or blank string replaces the text. For
            // example, slide_head_msg = null keeps the current title, but slide_head_msg = "" sets
            // SLIDE_TITLE to "". The same rule holds for the nine assignments that follow.
            tips.SLIDE_TITLE = slideHeadMsg ?: tips.SLIDE_TITLE
            val errorMsg: String? = tipModel.error_msg
            tips.SLIDE_VERIFY_FAIL = errorMsg ?: tips.SLIDE_VERIFY_FAIL
            val rightMsg: String? = tipModel.right_msg
            tips.SLIDE_VERIFY_SUCCESS = rightMsg ?: tips.SLIDE_VERIFY_SUCCESS
            val slideMsg: String? = tipModel.slide_msg
            tips.SLIDE_PROCESS = slideMsg ?: tips.SLIDE_PROCESS
            val selectMsg: String? = tipModel.select_msg
            tips.SELECT_NO_TOUCH = selectMsg ?: tips.SELECT_NO_TOUCH
            val reselectMsg: String? = tipModel.reselect_msg
            tips.SELECT_TOUCHED = reselectMsg ?: tips.SELECT_TOUCHED
            val refreshMsg: String? = tipModel.refresh_msg
            tips.REFRESH = refreshMsg ?: tips.REFRESH
            val submitMsg: String? = tipModel.submit_msg
            tips.SUBMIT = submitMsg ?: tips.SUBMIT
            val selectLayerMsg: String? = tipModel.select_layer_msg
            // The model's field names do not match the V2 names. select_layer_msg feeds
            // SELECT_VERIFY_FAIL here, and forbidden_msg feeds VERIFY_REFUSED below.
            tips.SELECT_VERIFY_FAIL = selectLayerMsg ?: tips.SELECT_VERIFY_FAIL
            val forbiddenMsg: String? = tipModel.forbidden_msg
            tips.VERIFY_REFUSED = forbiddenMsg ?: tips.VERIFY_REFUSED
            // The timeout text is the only one in initV2 that is also checked for blankness,
            // matching the rule initV4 applies to every field.
            val temp: String? = tipModel.timeout_msg

            // For example, timeout_msg = "   " is blank, so NETWORK_FAIL keeps its current text.
            // timeout_msg = "Timeout" replaces it.
            NETWORK_FAIL = if (temp != null && temp.isNotBlank()) {
                tipModel.timeout_msg
            } else {
                NETWORK_FAIL
            }
        }
    }

    /**
     * Copies V4 texts from the model into V4, and the timeout text into NETWORK_FAIL. Each field
     * is replaced only when the model's value is non-null and not blank.
     */
    fun initV4(model: TipModel?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 52789, arrayOf(TipModel::class.java)).isSupported) {
            // A null model leaves every V4 field and NETWORK_FAIL unchanged.
            if (model == null) {
                return
            }
            // One variable is reused for each check. The assignment then reads the model property
            // again rather than using temp.
            var temp: String?
            val tips: V4 = V4

            temp = model.title_msg
            // For example, title_msg = null or "  " keeps TITLE as it is, and title_msg = "Check"
            // sets TITLE to "Check". Every block below follows this pattern.
            tips.TITLE = if (temp != null && !temp.isBlank())
                model.title_msg
            else
                tips.TITLE

            temp = model.jigsaw_verification_msg
            tips.JIGSAW_PROCESS = if (temp != null && !temp.isBlank())
                model.jigsaw_verification_msg
            else
                tips.JIGSAW_PROCESS

            // Both icon prompts are filled from separate model fields,
            // icon_select_verification_msg and icon_reselect_verification_msg, even though their
            // defaults are the same text.
            temp = model.icon_select_verification_msg
            tips.SELECT_NO_TOUCH = if (temp != null && !temp.isBlank())
                model.icon_select_verification_msg
            else
                tips.SELECT_NO_TOUCH

            temp = model.icon_reselect_verification_msg
            tips.SELECT_TOUCHED = if (temp != null && !temp.isBlank())
                model.icon_reselect_verification_msg
            else
                tips.SELECT_TOUCHED

            temp = model.refresh_msg
            tips.REFRESH = if (temp != null && !temp.isBlank())
                model.refresh_msg
            else
                tips.REFRESH

            temp = model.component_msg
            tips.INFO = if (temp != null && !temp.isBlank())
                model.component_msg
            else
                tips.INFO

            temp = model.view_component_msg
            tips.INFO_DETAIL = if (temp != null && !temp.isBlank())
                model.view_component_msg
            else
                tips.INFO_DETAIL

            temp = model.icon_submit_msg
            tips.SUBMIT = if (temp != null && !temp.isBlank())
                model.icon_submit_msg
            else
                tips.SUBMIT

            // pass_msg feeds VERIFY_SUCCESS, and icon_select_verification_failed_msg feeds
            // VERIFY_FAIL further down. The model names differ from the field names.
            temp = model.pass_msg
            tips.VERIFY_SUCCESS = if (temp != null && !temp.isBlank())
                model.pass_msg
            else
                tips.VERIFY_SUCCESS

            temp = model.verification_refused_msg
            tips.VERIFY_REFUSED = if (temp != null && !temp.isBlank())
                model.verification_refused_msg
            else
                tips.VERIFY_REFUSED

            temp = model.icon_select_verification_failed_msg
            tips.VERIFY_FAIL = if (temp != null && !temp.isBlank())
                model.icon_select_verification_failed_msg
            else
                tips.VERIFY_FAIL

            temp = model.flash_failed_msg
            tips.REFRESH_FAIL = if (temp != null && !temp.isBlank())
                model.flash_failed_msg
            else
                tips.REFRESH_FAIL

            // This writes the same shared field as initV2. Calling initV2 and then initV4, each
            // with a non-blank timeout, leaves the initV4 text in place.
            temp = model.timeout_msg
            NETWORK_FAIL = if (temp != null && !temp.isBlank())
                model.timeout_msg
            else
                NETWORK_FAIL
        }
    }

    /**
     * Text for the V4 screens, with English defaults. Only initV4 writes these fields in this
     * object, each through its guarded setter.
     */
    object V4 {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Replaced by initV4 only when title_msg is non-blank. Otherwise this default, or an
         * earlier non-blank title, stays.
         */
        var TITLE: String = "Verify that you are not a robot"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52800, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var JIGSAW_PROCESS: String = "Slide to complete the puzzle"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52801, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SELECT_NO_TOUCH: String = "Tap icons in the order shown"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52802, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SELECT_TOUCHED: String = "Tap icons in the order shown"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52803, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var REFRESH: String = "Refresh"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52804, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var INFO: String = "Info"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52805, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        /**
         * Filled from view_component_msg, which is a separate model field from component_msg, the
         * source of INFO.
         */
        var INFO_DETAIL: String = "There may be risks associated with your account. After verification you can continue with the process."
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52806, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SUBMIT: String = "Verify"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52807, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var VERIFY_SUCCESS: String = "Verification successful!"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52808, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var VERIFY_FAIL: String = "Verification failed. Please try again."
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52809, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var VERIFY_REFUSED: String = "Verification failed. Please try again later."
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52810, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        /**
         * Filled from flash_failed_msg by initV4. The setter follows the same proxy guard as the
         * other fields.
         */
        var REFRESH_FAIL: String = "Refresh failed. Please try again."
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52811, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }
    }

    /**
     * Text for the V2 screens. It has its own changeQuickRedirect and setter numbers, and only
     * initV2 writes these fields here.
     */
    object V2 {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * SLIDE_TITLE, SLIDE_PROCESS and the slide result texts come from slide_head_msg,
         * slide_msg, error_msg and right_msg in initV2. Because of the null-only fallback, any of
         * them can become an empty string.
         */
        var SLIDE_TITLE: String = "滑动校验"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52790, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SLIDE_PROCESS: String = "拖动滑块至最右侧"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52791, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SLIDE_VERIFY_FAIL: String = "校验失败， 请重试"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52792, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SLIDE_VERIFY_SUCCESS: String = "校验成功!"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52793, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SELECT_NO_TOUCH: String = "在下图上按顺序点击"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52794, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SELECT_TOUCHED: String = "再次点击图标可取消重选"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52795, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        /**
         * Unlike most V2 defaults, this one and SUBMIT are English. initV2 replaces them from
         * refresh_msg and submit_msg.
         */
        var REFRESH: String = "Change"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52796, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SUBMIT: String = "Verify"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52797, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        var SELECT_VERIFY_FAIL: String = "选字错误，请重新选择"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52798, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }

        /**
         * Set from forbidden_msg by initV2. V4 keeps its own VERIFY_REFUSED, filled from
         * verification_refused_msg, so changing one never affects the other.
         */
        var VERIFY_REFUSED: String = "拒绝服务提示语"
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 52799, arrayOf(String::class.java)).isSupported) {
                    return
                }
                field = value
            }
    }
}
