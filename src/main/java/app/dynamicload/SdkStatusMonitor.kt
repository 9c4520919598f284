package app.dynamicload

/**
 * Told by SoDynamicLoader2 when an SDK's load has ended, after success or after the last ABI
 * failed. It takes the SDK's pending task out of DynamicLoader's queue, so a later request for
 * the same SDK starts a new load.
 */
class SdkStatusMonitor private constructor() {

    fun onSdkFinished(sdkName: String) {
        DynamicLoader.getInstance().removeTasks(sdkName)
    }

    companion object {
        private val instance = SdkStatusMonitor()

        @JvmStatic
        fun getInstance(): SdkStatusMonitor = instance
    }
}
