/*
 * Holds shared constants: source labels for proxy rule delivery, the success codes for SOTP and
 * HTTP requests, and the two request type names.
 */
package ctrip.flipper

object FlipperConstant {
    /**
     * 代理规则下发的来源 app
     */
    const val PROXY_RULES_SOURCE_FROM_APP = "app"

    /**
     * 代理开关状态下发来源 桌面来源
     */
    const val PROXY_RULES_SOURCE_FROM_DESKTOP = "desktop"

    /**
     * sotp请求的成功码
     */
    const val SOTP_SUCCESS_CODE = 0

    /**
     * http请求的成功码
     */
    const val HTTP_SUCCESS_CODE = 200

    /**
     * http请求类型
     */
    const val HTTP_TYPE_HTTP = "HTTP"

    /**
     * SOTP请求类型
     */
    const val HTTP_TYPE_SOTP = "SOTP"
}
