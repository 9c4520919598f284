/*
 * Serializable wrapper that lets the channel detail list be stored and restored as one object.
 */
package com.ctrip.ibu.framework.common.badge

import com.ctrip.ibu.framework.common.badge.business.ChannelDetail
import com.google.gson.annotations.Expose
import java.io.Serializable

data class ChannelDetails(
    @Expose
    val channelDetails: List<ChannelDetail>?
) : Serializable
