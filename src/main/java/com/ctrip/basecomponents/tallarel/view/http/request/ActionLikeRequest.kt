/*
 * Carries an operation code and content id to the like endpoint named by getPath.
 */
package com.ctrip.basecomponents.tallarel.view.http.request

/**
 * 点赞/取消点赞接口
 */
class ActionLikeRequest(
     val operation: Int,
     val contentId: String?
) : TallaRelBaseHttpRequest() {
    override fun getPath(): String {
        return "13012/actionLikeForTrip"
    }
}
