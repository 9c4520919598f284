/*
 * A Runnable that shows its fixed message as a toast through CommonUtil.showToast each time it
 * runs, unless PatchProxy reports the call as handled.
 */
package ctrip.android.devtools.url

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.utils.CommonUtil

internal class ShowToastRunnable constructor(private val msg: String) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35758, arrayOf()).isSupported) {
            return
        }
        CommonUtil.showToast(msg)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
