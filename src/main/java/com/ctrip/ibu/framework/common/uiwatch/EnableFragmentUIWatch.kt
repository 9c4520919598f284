/*
 * Shared UI-watch config that turns on fragment watching, automatic watching and covering of the
 * watching fragment, with no conditions.
 */
package com.ctrip.ibu.framework.common.uiwatch

internal object EnableFragmentUIWatch : IIbuUIWatchConfig {

    override fun enableFragmentWatch(): Boolean {
        return true
    }

    override fun enableAutoUIWatch(): Boolean {
        return true
    }

    override fun coverWatchingFragment(): Boolean {
        return true
    }
}
