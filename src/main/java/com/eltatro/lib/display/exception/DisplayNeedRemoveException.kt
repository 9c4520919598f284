package com.eltatro.lib.display.exception

/**
 * The display can never be shown (e.g. its login condition fails): it leaves the queue.
 */
class DisplayNeedRemoveException @JvmOverloads constructor(message: String? = null) : BaseDisplayException(message)
