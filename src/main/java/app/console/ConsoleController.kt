package app.console

import ctrip.android.devtools.client.DevClientManager

/**
 * Readies the data sources the console panel shows before it opens.
 */
class ConsoleController private constructor() {

    companion object {
        private val instance = ConsoleController()

        @JvmStatic
        fun getInstance(): ConsoleController = instance
    }

    /**
     * Turns on the collection of network records that the console's network tab lists.
     */
    fun prepareConsole() {
        DevClientManager.getInstance().setDevPhoneClientEnable(true)
    }
}
