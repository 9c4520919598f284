/*
 * Opens a URL in a market web-view dialog shown on top of a given activity. openUrl is the short
 * form and passes an empty showInPage to openUrlInPage. openUrlInPage wraps that value in
 * DisplayExt, builds the dialog with a dim amount of 0.3 and shows it through the activity's
 * support fragment manager.
 */
package com.eltatro.base.view.dialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.view.market.TPMarketWebViewDialog
import com.eltatro.lib.display.model.DisplayExt
import ctrip.android.basebusiness.activity.CtripBaseActivity

class MarketWebViewHelper {
    companion object {
        /**
         * Passed to both PatchProxy checks; when a check reports support, the method returns
         * without opening anything.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun openUrl(activity: CtripBaseActivity, url: String) {
            if (PatchProxy.proxy(
                    arrayOf(
                        activity,
                        url
                    ), this, changeQuickRedirect, false, 26164,
                    arrayOf(
                        CtripBaseActivity::class.java,
                        String::class.java
                    )
                ).isSupported
            ) return
            openUrlInPage(
                activity,
                url,
                ""
            )
        }

        @JvmStatic
        fun openUrlInPage(activity: CtripBaseActivity, url: String, showInPage: String?) {
            if (PatchProxy.proxy(
                    arrayOf(
                        activity,
                        url,
                        showInPage
                    ), this,
                    changeQuickRedirect, false, 26165, arrayOf(
                        CtripBaseActivity::class.java,
                        String::class.java,
                        String::class.java
                    )
                )
                    .isSupported
            ) {
                return
            }
            val displayExt = DisplayExt(
                showInPage
            )

            val dialog = TPMarketWebViewDialog.Companion.newInstance(url, 999, displayExt)
            dialog.dimAmount = 0.3f

            // Any exception from show is printed and swallowed, so callers get no signal when the
            // dialog fails to appear.
            try {
                dialog.show(
                    activity.getSupportFragmentManager(),
                    "TPMarketWebViewDialog"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
