/*
 * Suspends on launch until the result for the input arrives.
 */
package com.ctrip.ibu.framework.common.util

interface SuspendableLauncher<in IN, OUT> {
    suspend fun launch(input: IN): OUT?
}
