/*
 * Shows the upgrade dialog for an Activity, always as a non-forced upgrade.
 */
package com.ctrip.ibu.framework.baseview.widget.upgrade

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CheckVersion {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun show(context: Activity, info: UpgradeDialogFragment.UpgradeInfo) {
            // When PatchProxy reports the call as supported, the rest of the body is skipped.
            if (PatchProxy.proxy(
                    arrayOf(context, info),
                    this,
                    changeQuickRedirect,
                    false,
                    12204, arrayOf(Activity::class.java, UpgradeDialogFragment.UpgradeInfo::class.java)
                ).isSupported
            ) {
                return
            }

            // Contexts that are not a FragmentActivity are ignored without any message, because
            // showUpgradeDialog is called on a FragmentActivity receiver.
            val activity = (context as? FragmentActivity) ?: return

            // This clears force on the caller's own info object, so the caller also sees it as
            // false afterwards.
            info.force = false
            with(UpgradeDialogFragment) { activity.showUpgradeDialog(info) }
        }
    }

}
