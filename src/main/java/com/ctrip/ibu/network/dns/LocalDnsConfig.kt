/*
 * Keeps a per-hostname list of resolved addresses with hit counts, loaded from a disk cache when
 * the lazy singleton is first used. update merges new resolutions in, and lookup returns the most
 * counted address. saveInstance writes the whole map back only after an update has happened.
 * update is synchronized while lookup reads without a lock.
 */
package com.ctrip.ibu.network.dns

import com.ctrip.ibu.storage.cache.Cacher
import com.ctrip.ibu.storage.cache.MixinCache
import com.ctrip.ibu.utility.CTLog
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LocalDnsConfig private constructor() {

    private val CACHE_MODULE_LOCAL_DNS = "module_local_dns"
    private val CACHE_KEY_LOCAL_DNS = "key_local_dns"

    /**
     * Copy-on-write lists let lookup sort and iterate while update appends.
     */
    private val cache = ConcurrentHashMap<String, CopyOnWriteArrayList<IbuInetAddress>>()

    init {
        val options = MixinCache.Options
            .Builder()
            .setDiskMaxSize(1 * 1024 * 1024)
            .setMemoryCount(1)
            .setDiskDir(CACHE_MODULE_LOCAL_DNS)
            .create()
        try {
            Cacher.get().create(CACHE_MODULE_LOCAL_DNS, options)
        } catch (e: Exception) {
            CTLog.t(LocalDnsConfig::class.java.simpleName).e(e)
        }

        val source: LocalDnsModel? =
            try {
                Cacher.get().obtain(CACHE_MODULE_LOCAL_DNS)
                    .get(CACHE_KEY_LOCAL_DNS, LocalDnsModel::class.java)
            } catch (e: Exception) {
                CTLog.t(LocalDnsConfig::class.java.simpleName).e(e)
                null
            }
        // Null lists and null entries from the stored model are dropped before loading.
        source?.cache?.forEach {
            if (it.value != null) {
                cache[it.key] = CopyOnWriteArrayList(it.value.filterNotNull())
            }
        }
        CTLog.t("IBU-DNS-INIT").d(cache)
    }

    private fun selfSave() {
        CTLog.t("IBU-DNS-LOCAL-SAVE").d(cache)
        Cacher.get().obtain(CACHE_MODULE_LOCAL_DNS).put(CACHE_KEY_LOCAL_DNS, LocalDnsModel(cache))
    }

    fun lookup(hostname: String): String? {
        CTLog.t("IBU-DNS-LOCAL-LOOKUP").d(cache)
        // Sorting ascending and taking the last yields the highest count, e.g. counts 1, 3, 2 pick
        // the address with 3; an unknown host yields an empty string, not null.
        return cache[hostname]?.sortedBy { it.quantity }?.lastOrNull()?.hostAddress ?: ""
    }

    @Synchronized
    fun update(hostname: String, addresses: List<InetAddress>) {
        // Set even if the addresses change nothing.
        hasUpdate = true
        val previous = cache.getOrPut(hostname) { CopyOnWriteArrayList() }

        //Get elements to be set
        val toBeSet = addresses.mapNotNull { it.hostAddress }.toHashSet()

        previous.forEach {
            // Known addresses get their count bumped and are removed from the set, so only unseen
            // ones remain to be added with a count of one.
            if (toBeSet.remove(it.hostAddress)) {
                //Update previous address
                it.update()
            }
        }
        //New valid address
        if (toBeSet.isNotEmpty()) {
            previous.addAll(toBeSet.map { IbuInetAddress(it) })
        }
        CTLog.t("IBU-DNS-LOCAL-UPDATE").d(cache)
    }

    companion object {
        private var hasUpdate = false

        private val instanceHolder = lazy { LocalDnsConfig() }
        val instance: LocalDnsConfig
            get() = instanceHolder.value

        /**
         * Skips the disk write, and creating the singleton, when nothing was updated in this
         * process.
         */
        fun saveInstance() {
            if (!hasUpdate)
                return

            instance.selfSave()
        }
    }
}
