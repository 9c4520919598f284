/*
 * Callback that receives each new badge state for a channel.
 */
package com.ctrip.ibu.framework.common.badge

import androidx.annotation.MainThread

interface ChannelBadgesObserver {

    @MainThread
    fun onBadgesUpdate(badges: IBUBadges)
}
