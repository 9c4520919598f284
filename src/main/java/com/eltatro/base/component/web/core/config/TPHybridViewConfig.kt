/*
 * Gives the hybrid web view its localized failure text and its error and loading layouts, while
 * configureHybridView does nothing.
 */
package com.eltatro.base.component.web.core.config

import androidx.fragment.app.Fragment
import com.eltatro.train.R
import ctrip.android.view.h5v2.config.H5PayListener
import ctrip.android.view.h5v2.config.H5ViewConfig
import com.eltatro.base.shark.utils.TPI18nUtil as ResourceUtil

class TPHybridViewConfig : H5ViewConfig {
    /**
     * The localization utility resolves this string only on first access, and later
     * getLoadingFailedText calls reuse the cached value.
     */
    private val networkErrorText by lazy { ResourceUtil.getString(R.string.key_train_common_network_error) }

    override fun getLoadingFailedText(): String = networkErrorText

    override fun getErrorLayout() = R.layout.layout_custom_hybrid_error

    override fun getLoadingLayout() = R.layout.webview_zt_loading

    override fun configureHybridView(
        activity: Fragment?,
        containerId: String?,
        h5Url: String?,
        h5srcFrom: String?,
        midasInfo: String?,
        h5PayListener: H5PayListener?
    ) {

    }
}
