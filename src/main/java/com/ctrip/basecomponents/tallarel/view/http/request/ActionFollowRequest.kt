/*
 * Carries operation, target user id and client auth value to the follow endpoint, whose path
 * getPath returns.
 */
package com.ctrip.basecomponents.tallarel.view.http.request

/**
 * 关注/取消关注接口
 */
class ActionFollowRequest(
     val operation: Int,
     val toUid: String?,
     val toClientAuth: String?
) : TallaRelBaseHttpRequest() {
    override fun getPath(): String {
        return "13012/actionConcernedForTrip"
    }
}
