/*
 * Keeps one ChannelDetail per Channel in memory, backed by a persistent preference store. The
 * constructor loads the saved list once, skipping null entries. Each update replaces that
 * channel's entry and rewrites the whole list under one key, so the store always mirrors the map.
 */
package com.ctrip.ibu.framework.common.badge

import com.ctrip.ibu.framework.common.badge.business.Channel
import com.ctrip.ibu.framework.common.badge.business.ChannelDetail
import com.ctrip.ibu.storage.persistent.preference.Sesistent
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.ctrip.ibu.utility.ContextHolder
import java.util.concurrent.ConcurrentHashMap

class BadgeStoreManager {

    companion object {
        private const val MODULE_NAME = "module_badge_store"
        private const val KEY_CHANNEL_DETAILS = "key_channel_details"
    }

    /**
     * Uses ContextHolder.sContext, so that context must be set before construction.
     */
    private val store: Sesistent =
        SesistentFactory.obtain(ContextHolder.sContext, MODULE_NAME)

    private val channelDetails: ConcurrentHashMap<Channel, ChannelDetail>

    init {
        val localDetails: ChannelDetails? = store.getObject(KEY_CHANNEL_DETAILS, ChannelDetails::class.java)
        channelDetails = ConcurrentHashMap<Channel, ChannelDetail>().apply {
            // If two saved entries share a channel, the later one wins.
            localDetails?.channelDetails?.filterNotNull()?.forEach { put(it.channel, it) }
        }
    }

    fun getParameter(channel: Channel): ChannelDetail? {
        return channelDetails[channel]
    }

    fun updateParameter(channelDetail: ChannelDetail) {
        channelDetails[channelDetail.channel] = channelDetail
        // Snapshot of the weakly consistent values view, written as a single object.
        val list = channelDetails.values.toList()
        store.putObject(KEY_CHANNEL_DETAILS, ChannelDetails(list))
    }

}
