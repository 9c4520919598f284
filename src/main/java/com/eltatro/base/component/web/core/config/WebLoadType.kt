package com.eltatro.base.component.web.core.config

/**
 * Where a web page opens: in the app's web container, in the system browser, in a web dialog, or
 * in the chat web view.
 */
enum class WebLoadType {
    APP,
    BROWSER,
    DIALOG,
    IM
}
