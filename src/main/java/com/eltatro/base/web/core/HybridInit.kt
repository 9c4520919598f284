/*
 * Preloads a WebView, then registers the app's view, business and URL configurations with
 * HybridConfigV2.
 */
package com.eltatro.base.web.core

import com.eltatro.base.web.core.config.TPHybridBusinessConfig
import com.eltatro.base.web.core.config.TPHybridUrlConfig
import com.eltatro.base.web.core.config.TPHybridViewConfig
import ctrip.android.view.h5v2.HybridConfigV2
import ctrip.android.view.h5v2.PreloadWebView

object HybridInit {
    fun initHybrid() {
        PreloadWebView.getInstance().preload()
        HybridConfigV2.init(TPHybridViewConfig(), TPHybridBusinessConfig(), TPHybridUrlConfig())
    }
}
