package calnonia

import android.content.Context

/**
 * Opens the cashier for a pay link; the result JSON reaches callback.
 */
class CalnoNiaStarter {
    /**
     * @return true when payment was started
     */
    fun start(context: Context?, payLink: String?, callback: PayCallback?): Boolean {
        return CalnoNiaLauncher().doPay(context, payLink, callback)
    }
}
