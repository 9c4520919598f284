package com.ctrip.ibu.localization.shark

/** One step of SharkFilterManager's chain; may rewrite request.rawValue. */
interface SharkFilter {
    fun execute(request: SharkFilterManager.SharkRequest)
}
