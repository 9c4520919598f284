/*
 * Runs cache updates off the calling thread and bumps an address's hit count.
 */
@file:JvmName("LocalDnsConfigKt")

package com.ctrip.ibu.network.dns

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress

internal fun postLocalDnsUpdate(hostname: String, addresses: List<InetAddress>) {
    // Runs the update on the IO scheduler without waiting for it.
    Flowable.fromCallable {
        LocalDnsConfig.instance.update(hostname, addresses)
    }
        .subscribeOn(Schedulers.io())
        .subscribe()
}

internal fun IbuInetAddress.update() {
    ++quantity
}
