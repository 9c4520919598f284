/*
 * Feedback request holding three caller-supplied ids plus a fixed option list and biz type set on
 * every instance; getPath returns its endpoint path.
 */
package com.ctrip.basecomponents.tallarel.view.http.request

import ctrip.android.http.BaseHTTPRequest

/**
 *   接口：13012/feedback
 *   负反馈请求数据结构
 */
class FeedbackRequest(
     val source: String?,
     val productId: String?,
     val blackCtripId: String?
) : BaseHTTPRequest() {

    private val optionIds: List<String> = listOf("author_block")

    private val bizType = "immersive"

    override fun getPath(): String {
        return "13012/feedback"
    }
}
