/*
 * Adapts a Kotlin function to Runnable, invoking it each time run is called.
 */
package com.ctrip.ibu.myctrip.util.livedata

internal class SafelyLiveDataRunnable(
    private val function: () -> Unit
) : Runnable {
    override fun run() {
        function.invoke()
    }
}
