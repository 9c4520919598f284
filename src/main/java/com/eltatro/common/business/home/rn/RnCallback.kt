/*
 * Declares a single callback that signals that some work has finished.
 */
package com.eltatro.common.business.home.rn

interface RnCallback {
    fun onComplete()
}
