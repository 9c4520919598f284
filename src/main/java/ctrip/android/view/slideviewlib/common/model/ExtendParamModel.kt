package ctrip.android.view.slideviewlib.common.model

import ctrip.android.view.slideviewlib.util.ISJsonUtil
import java.io.Serializable

/**
 * Screen facts sent, encrypted, as a V4 request's extend_param; toString gives them as JSON.
 */
data class ExtendParamModel @JvmOverloads constructor(
    @JvmField var width: String? = null,
    @JvmField var height: String? = null,
    @JvmField var icon_tip: String? = null,
    @JvmField var language: String? = null,
) : Serializable {

    override fun toString(): String {
        return ISJsonUtil.toJson(this)
    }
}
