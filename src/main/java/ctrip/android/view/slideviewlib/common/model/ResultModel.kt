package ctrip.android.view.slideviewlib.common.model

import java.io.Serializable

/**
 * The result part of a V4 captcha answer: the check's rid and token, what the server asks next
 * (risk_info) with the images to show, the sizes and icon count of the check (param) and the
 * texts the dialogs show (tip_msg).
 */
data class ResultModel @JvmOverloads constructor(
    @JvmField var rid: String? = null,
    @JvmField var token: String? = null,
    @JvmField var risk_info: RiskInfoModel? = null,
    @JvmField var param: ParamModel? = null,
    @JvmField var tip_msg: TipModel? = null,
) : Serializable

data class RiskInfoModel @JvmOverloads constructor(
    @JvmField var risk_level: String? = null,
    @JvmField var process_type: String? = null,
    @JvmField var process_value: ProcessValueModel? = null,
) : Serializable

/**
 * Base64 images: the jigsaw's background (processed_image) and piece (jigsaw_image), the icon
 * check's picture (big_image) and the icons to tap in order (small_image).
 */
data class ProcessValueModel @JvmOverloads constructor(
    @JvmField var processed_image: String? = null,
    @JvmField var jigsaw_image: String? = null,
    @JvmField var big_image: String? = null,
    @JvmField var small_image: String? = null,
) : Serializable

/**
 * auto is the encrypted number of icons to tap; size the jigsaw's image widths in pixels.
 */
data class ParamModel @JvmOverloads constructor(
    @JvmField var auto: String? = null,
    @JvmField var size: SizeModel? = null,
) : Serializable

data class SizeModel @JvmOverloads constructor(
    @JvmField var big_width: String? = null,
    @JvmField var width: String? = null,
) : Serializable
