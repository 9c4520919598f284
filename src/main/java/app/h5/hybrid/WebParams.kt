/*
 * Carries a page URL and optional title plus mutable display and loading options; @JvmOverloads
 * lets Java build it from the URL alone or with a title.
 */
package app.h5.hybrid

import com.eltatro.base.component.web.core.config.WebLoadType

class WebParams @JvmOverloads constructor(
    val url: String,
    val title: String? = null
) {
    var customTitle: String? = null
        private set
    var hideNavBar = false
    var subText: String? = null
        private set
    var showLoading = false
    var zoomRatio = 0f
    var needLogin = false
    var allowBack = false
    var retryCount = 0
    var loadType: WebLoadType = WebLoadType.APP
        set(value) {
            field = value
        }

    var zoomType: String = "zoom"
        set(value) {
            field = value
        }
}
