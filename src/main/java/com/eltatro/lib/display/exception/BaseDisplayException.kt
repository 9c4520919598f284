package com.eltatro.lib.display.exception

/**
 * Thrown by a display interceptor to end the chain; DisplayManager decides by its kind what
 * happens to the display in the queue.
 */
open class BaseDisplayException @JvmOverloads constructor(message: String? = null) : Exception(message)
