package com.eltatro.common.business.home.fragment

/**
 * A single shared error callback; errors are dropped, so nothing is retried or shown.
 */
object HomeDockErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // failures of the dock requests are ignored
    }
}
