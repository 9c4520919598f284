/*
 * A sequence step that calls Chain.proceed once it finishes.
 */
package com.ctrip.ibu.framework.common.component.animation

interface Animation {
    fun start(chain: Chain)
    fun cancel()
    fun pause()
    fun resume(chain: Chain)
    interface Chain {
        fun proceed()
    }
}
