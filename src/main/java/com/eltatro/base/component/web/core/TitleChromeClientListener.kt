/*
 * Fills the fragment's center title from titles reported by the page. This happens only when no
 * fixed "url title" was given and the title does not start with "http". For example, "Orders" is
 * shown, while a title beginning with http is ignored.
 */
package com.eltatro.base.component.web.core

import android.text.TextUtils
import android.webkit.WebView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener

internal class TitleChromeClientListener(private val urlTitle: String?, private val fragment: TPH5Fragment) : H5FragmentWebChromeClientListener(){
    override fun onReceivedTitle(view: WebView, title: String) {
        AppMethodBeat.i(1879)
        if (PatchProxy.proxy(arrayOf(view, title), this, changeQuickRedirect, false, 20807, arrayOf(WebView::class.java, String::class.java)).isSupported) {
            AppMethodBeat.o(1879)
            return
        }
        // Runs first so the base listener's handling is kept.
        super.onReceivedTitle(view, title)
        if (TextUtils.isEmpty(urlTitle) && !title.startsWith("http")) {
            fragment.setTitle(title)
        }
        AppMethodBeat.o(1879)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
