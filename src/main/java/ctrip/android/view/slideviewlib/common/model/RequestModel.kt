package ctrip.android.view.slideviewlib.common.model

import java.io.Serializable

/**
 * The body of every V4 captcha request. dimensions and extend_param hold the encrypted device
 * and screen facts; sign is the MD5 of the fields (ISUtil.getMd5Sign) and is set before each post.
 */
data class RequestModel @JvmOverloads constructor(
    @JvmField var appid: String? = null,
    @JvmField var business_site: String? = null,
    @JvmField var version: String? = null,
    @JvmField var language: String? = null,
    @JvmField var dimensions: String? = null,
    @JvmField var extend_param: String? = null,
    @JvmField var verify_msg: String? = null,
    @JvmField var captcha_type: String? = null,
    @JvmField var token: String? = null,
    @JvmField var rid: String? = null,
    @JvmField var sign: String? = null,
) : Serializable
