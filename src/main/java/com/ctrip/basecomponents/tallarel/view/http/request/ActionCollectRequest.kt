/*
 * Carries operation, content and favorite ids to the collect endpoint, whose relative path getPath
 * returns.
 */
package com.ctrip.basecomponents.tallarel.view.http.request

/**
 * 收藏/取消收藏接口
 */
class ActionCollectRequest(
     val operation: Int,
     val contentId: String?,
     val favoriteId: String?
) : TallaRelBaseHttpRequest() {
    override fun getPath(): String {
        return "13012/actionCollectForTrip"
    }
}
