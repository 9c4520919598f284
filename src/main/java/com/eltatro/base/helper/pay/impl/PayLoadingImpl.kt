/*
 * Gives the pay module a loading callback whose show and hide start and stop the app-wide Loading
 * indicator on the current activity.
 */
package com.eltatro.base.helper.pay.impl

import androidx.fragment.app.FragmentManager
import com.eltatro.base.util.util.Loading
import com.eltatro.base.view.LoadingDialog
import contract.LoadingCallback
import ctrip.android.pay.paybase.utils.interfaces.IPayLoading
import ctrip.foundation.FoundationContextHolder

class PayLoadingImpl : IPayLoading {
    override fun showLoading(fragmentManager: FragmentManager?, loadingStyle: Int?, loadText: String?, loadingTag: String?): LoadingCallback? {
        // No callback is returned without a fragment manager. loadingStyle, loadText and
        // loadingTag are never read, so every indicator looks the same.
        return if (fragmentManager == null) {
            null
        } else {
            LoadingPage(fragmentManager)

        }
    }
    /**
     * Progress listener backed by the shared [Loading] indicator.
     */
     class LoadingPage(private val fragmentManager: FragmentManager?) : LoadingCallback {
        var builder: LoadingDialog.Builder? = null

        override fun hide() {
            Loading.getInstance().stop()

        }

        override fun show() {
            // The current activity is looked up on each show call, not when the page is created.
            Loading.getInstance().start(FoundationContextHolder.getCurrentActivity())

        }
    }
}
