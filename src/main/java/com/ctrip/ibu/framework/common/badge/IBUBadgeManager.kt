/*
 * Keeps one badge state holder per channel, created lazily in a thread-safe map, and passes badge
 * counts from it to that channel's observers. updateBadge sends one query for a list of channels
 * using their stored parameters, then applies the results on the main thread. showBadge and
 * clearBadge set counts directly, moving to the main thread when called from elsewhere. getBadges
 * exposes a channel as a LiveData that stays registered only while it is active.
 */
package com.ctrip.ibu.framework.common.badge

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.ctrip.ibu.framework.common.badge.business.Channel
import com.ctrip.ibu.framework.common.badge.business.ChannelDetail
import com.ctrip.ibu.framework.common.badge.business.ClearBadgeRequestPayload
import com.ctrip.ibu.framework.common.badge.business.ClearBadgeResponsePayload
import com.ctrip.ibu.framework.common.badge.business.QueryBadgeRequestPayload
import com.ctrip.ibu.framework.common.badge.business.QueryBadgeResponsePayload
import com.ctrip.ibu.framework.common.badge.business.buildRequest
import com.ctrip.ibu.network.IbuNetworkClient
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object IBUBadgeManager {
    private val badgeStoreManager = BadgeStoreManager()
    private val badgeDetailManagers: ConcurrentHashMap<Channel, BadgeDetailManager> =
        ConcurrentHashMap()

    /**
     * Returns the existing manager or creates one; putIfAbsent keeps whichever instance was stored
     * first, so callers racing on the same channel share one manager.
     */
    private fun obtainBadgeDetailManager(channel: Channel): BadgeDetailManager {
        var manager: BadgeDetailManager? = badgeDetailManagers[channel]
        if (manager == null) {
            manager = BadgeDetailManager(channel)
            manager = badgeDetailManagers.putIfAbsent(channel, manager) ?: manager
        }
        return manager
    }

    /**
     * Registering creates the channel's manager if needed, so later showBadge and clearBadge calls
     * reach this observer.
     */
    fun addObserver(channel: Channel, observer: ChannelBadgesObserver) {
        val manager: BadgeDetailManager? = obtainBadgeDetailManager(channel)
        manager?.addObserver(observer)
    }

    /**
     * The clear request is sent without waiting for its result, and the local count drops to 0 at
     * once, but only if the channel already has a manager.
     */
    fun clearBadge(channel: Channel) {
        val request = ClearBadgeRequestPayload(channel).buildRequest()

        IbuNetworkClient.get().sendRequestObservable<ClearBadgeResponsePayload>(request).subscribe()
        val manager = badgeDetailManagers[channel]
        manager?.let {
            if (isMainThread()) {
                it.updateBadges(0)
            } else {
                // just emits when subscribed, so subscribing on the main scheduler runs the update
                // on the main thread.
                Flowable.just(it)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        it.updateBadges(0)
                    }
            }
        }
    }

    /**
     * Each call returns a new LiveData that registers with the channel when it becomes active and
     * unregisters when it becomes inactive.
     */
    fun getBadges(channel: Channel): LiveData<IBUBadges> {
        return object : LiveData<IBUBadges>(), ChannelBadgesObserver {
            override fun onActive() {
                super.onActive()
                addObserver(channel, this)
            }

            override fun onBadgesUpdate(badges: IBUBadges) {
                // Equal data-class values (same badges and previousBadges) are skipped, so
                // observers are not notified twice for the same state.
                if (badges == value) {
                    return
                }
                value = badges
            }

            override fun onInactive() {
                super.onInactive()
                removeObserver(channel, this)
            }
        }
    }

    fun removeObserver(channel: Channel, observer: ChannelBadgesObserver) {
        val manager: BadgeDetailManager? = obtainBadgeDetailManager(channel)
        manager?.removeObserver(observer)
    }

    /**
     * Only reaches channels that already have a manager, for example from addObserver or an
     * earlier query; otherwise the count is dropped.
     */
    fun showBadge(channel: Channel, num: Int) {
        val manager = badgeDetailManagers[channel]
        manager?.let {
            if (isMainThread()) {
                it.updateBadges(num)
            } else {
                Flowable.just(it)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        it.updateBadges(num)
                    }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateBadge(channels: List<Channel>) {
        // A channel with no stored parameters gets a default ChannelDetail, so the request holds
        // one entry per input channel, in order.
        var parametersList = ArrayList<ChannelDetail>(channels.size)
        channels.forEach { channel ->
            var parameter = badgeStoreManager.getParameter(channel)
            if (parameter == null)
                parameter = ChannelDetail(channel)
            parametersList.add(parameter)
        }
        val request = QueryBadgeRequestPayload(parametersList).buildRequest()
        val observable = IbuNetworkClient.get().sendRequestObservable<QueryBadgeResponsePayload>(request)
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe {
            // A failed response is ignored, leaving the current counts unchanged.
            if (!it.isSuccessful) return@subscribe
            val response = it.response
            val payload = response.payload as QueryBadgeResponsePayload
            (payload.badgeDetails ?: emptyList()).filterNotNull().forEach {
                val channel = it.channel
                // The itinerary channel is skipped
                if (channel != null && channel != Channel.ITINERARY) {
                    // Unlike showBadge, this creates the manager if it is missing, so the count is
                    // kept even before anyone observes the channel.
                    obtainBadgeDetailManager(channel).updateBadges(it.badges)
                }
            }
        }
    }

    /**
     * Stored parameters are used by the next updateBadge call for that channel.
     */
    fun updateParameter(channelDetail: ChannelDetail) {
        badgeStoreManager.updateParameter(channelDetail)
    }
}
