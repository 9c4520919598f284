package floatball

/**
 * Receives each new frame rate that the float ball measures, in frames per second.
 */
interface ApiCallback {
    fun onProgress(progress: Double)
}
