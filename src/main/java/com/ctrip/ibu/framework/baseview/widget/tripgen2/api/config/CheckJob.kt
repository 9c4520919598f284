/*
 * Pairs a coroutine Job with a locale string; equality compares both.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import kotlinx.coroutines.Job

data class CheckJob(
    val locale: String,
    val job: Job,
)
