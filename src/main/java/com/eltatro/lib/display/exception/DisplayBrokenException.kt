package com.eltatro.lib.display.exception

/**
 * Showing must stop for this round; the display and those after it stay queued.
 */
class DisplayBrokenException @JvmOverloads constructor(message: String? = null) : BaseDisplayException(message)
