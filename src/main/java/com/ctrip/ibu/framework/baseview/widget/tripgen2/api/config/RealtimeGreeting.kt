/*
 * Pairs a locale string with its greeting text; both are required.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

data class RealtimeGreeting(
    val locale: String,
    val greeting: String,
)
