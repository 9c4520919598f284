/*
 * Holds the latest badge state for one channel and pushes it to registered observers. addObserver
 * registers on the main thread and replays the current state to the new observer at once.
 * updateBadges, also on the main thread, pairs the new count with the previous one and notifies
 * every observer unless the pair equals the stored one.
 */
package com.ctrip.ibu.framework.common.badge

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import com.ctrip.ibu.framework.common.badge.business.Channel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

class BadgeDetailManager(private val channel: Channel) {

    private val observers = mutableListOf<ChannelBadgesObserver>()

    private var badges: IBUBadges? = null

    @SuppressLint("CheckResult")
    fun addObserver(observer: ChannelBadgesObserver) {
        val runnable = Runnable {
            synchronized(observers) { observers.add(observer) }
            this.badges?.also { observer.onBadgesUpdate(it) }
        }
        // Registering and replaying in one main-thread step keeps the replay on the main thread,
        // as onBadgesUpdate expects.
        if (isMainThread()) {
            runnable.run()
        } else {
            // Subscribing an empty Completable on the main scheduler makes the completion Action,
            // and so the registration, run on the main thread.
            Completable.complete()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { runnable.run() })
        }
    }

    fun removeObserver(observer: ChannelBadgesObserver) {
        synchronized(observers) { observers.remove(observer) }
    }

    @MainThread
    fun updateBadges(badges: Int) {
        // The second argument carries the previous badge count
        val newBadges = IBUBadges(badges, this.badges?.badges ?: 0)
        // While nothing is stored yet, the first update always notifies.
        if (this.badges != null && newBadges == this.badges) {
            return
        }
        this.badges = newBadges
        synchronized(observers) {
            // Iterating a copy lets an observer add or remove observers from its callback without
            // a ConcurrentModificationException.
            observers.toList().forEach {
                it.onBadgesUpdate(newBadges)
            }
        }
    }

}
