/*
 * Shows and hides the pay loading indicator through PayUtils. The callback from the latest
 * showLoading is kept in one field so that dismissLoading can close it. showLoading must come
 * first, and a dismiss with no prior show does nothing.
 */
package com.eltatro.base.helper.pay.impl

import androidx.fragment.app.FragmentManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import contract.LoadingCallback
import ctrip.android.pay.base.util.PayUtils
import ctrip.android.pay.third.interfaces.IPayLoading
import ctrip.foundation.util.threadUtils.ThreadUtils

class PayThridLoadingImpl : IPayLoading {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var showLoading: LoadingCallback? = null

    override fun showLoading(fragmentManager: FragmentManager?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentManager), this, PayThridLoadingImpl.changeQuickRedirect, false, 6555, arrayOf(FragmentManager::class.java), Void.TYPE).isSupported) {
            return
        }
        // Each call replaces the stored callback, so only the most recently shown indicator can be
        // dismissed later.
        showLoading = PayUtils.showLoading(fragmentManager)
        showLoading?.show()
    }

    override fun dismissLoading(fragmentManager: FragmentManager?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragmentManager), this, PayThridLoadingImpl.changeQuickRedirect, false, 6556, arrayOf(FragmentManager::class.java), Void.TYPE).isSupported) {
            return
        }
        // Dismissal is posted to the UI thread and reads the field when it runs; the
        // fragmentManager argument is not used here.
        ThreadUtils.runOnUiThread {
            showLoading?.dismiss()
        }
    }
}
