/*
 * Opens a web page as a dialog over a CtripBaseActivity by building a TPMarketWebViewDialog for
 * the URL, dimming the background to 0.3 and showing it through the activity's fragment manager.
 */
package com.eltatro.base.view.dialog

import com.eltatro.lib.display.model.DisplayExt
import com.eltatro.base.market.TPMarketWebViewDialog
import ctrip.android.basebusiness.activity.CtripBaseActivity

class H5Dialog {
    companion object {
        /**
         * 显示
         */
        @JvmStatic
        fun show(activity: CtripBaseActivity, url: String) {
            // Passes an empty string rather than null for showInPage.
            show(activity, url, "")
        }
        @JvmStatic
        fun show(activity: CtripBaseActivity, url: String, showInPage: String?) {
            val ext = DisplayExt(showInPage)
            val dialog = TPMarketWebViewDialog.newInstance(url, 999,ext)
            dialog.apply {
                dimAmount = 0.3f
                // Any exception from show is printed and swallowed, so the caller gets no signal
                // when the dialog is not shown.
                try {
                    this.show(activity.supportFragmentManager, "TPMarketWebViewDialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
