/*
 * Shows a loading view obtained from PayUtilsProxy and keeps it in a field, so a later
 * dismissLoading call can close that same view.
 */
package app.pay.impl

import androidx.fragment.app.FragmentManager

import contract.LoadingCallback
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.third.interfaces.IPayLoading
import ctrip.foundation.util.threadUtils.ThreadUtils

class PayLoadingImpl : IPayLoading {

    private var loadingView: LoadingCallback? = null

    override fun showLoading(fragmentManager: FragmentManager?) {
        loadingView = PayUtilsProxy.showLoading(fragmentManager)
        loadingView?.show()
    }

    override fun dismissLoading(fragmentManager: FragmentManager?) {
        // Dismissal is posted to the UI thread and acts on the stored view, not on the
        // fragmentManager argument.
        ThreadUtils.runOnUiThread {
            loadingView?.dismiss()
        }
    }
}
