/*
 * Supplies the H5 container with layout resources for its loading and load-failure views,
 * localized failure text, and a dialog hook that does nothing.
 */
package app.h5.hybrid

import androidx.fragment.app.Fragment
import app.localization.StringResources
import com.eltatro.train.R
import ctrip.android.view.h5v2.H5Registry

class WebLayoutConfig : H5Registry.H5FragmentDelegate {

    /**
     * Resolved on the first getLoadingFailedText call and then cached for this instance.
     */
    private val networkErrorText: String by lazy {
        StringResources.getString(R.string.key_train_common_network_error)
    }

    override fun getLoadingFailedIconRes() = R.layout.layout_custom_hybrid_error

    override fun getLoadingIconRes() = R.layout.webview_zt_loading

    override fun getLoadingFailedText() = networkErrorText

    /**
     * All arguments are ignored and listener is never invoked.
     */
    override fun showDialog(
        hostFragment: Fragment?,
        tag: String?,
        content: String?,
        positiveText: String?,
        negativeText: String?,
        listener: H5Registry.DialogCallback?
    ) {
        // No dialog is shown
    }

}
