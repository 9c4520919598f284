/*
 * Wraps a call to ConsoleNetworkFragment.refreshData so it can be posted as a Runnable, passing on
 * the queue captured at construction, which may be null.
 */
package ctrip.android.devtools.console.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.flipper.appconsole.DevClientDataQueue
import ctrip.flipper.appconsole.NetworkClientData

class RefreshDataRunnable(
    private val fragment: ConsoleNetworkFragment,
    private val queue: DevClientDataQueue<NetworkClientData>?
) : Runnable {

    override fun run() {
        // A patch that handles run replaces the refresh entirely.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35565, arrayOf()).isSupported) {
            return
        }
        fragment.refreshData(queue)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
