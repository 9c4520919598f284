/*
 * Persists alliance attribution in a store named SP_NAME. aid, sid, sourceId, ouid and the store
 * time go through a lazily obtained Sesistent, while the aid/sid history is kept as JSON in
 * CTKVStorage under the same name. Every property reads or writes storage directly with no
 * in-memory copy, so separate instances see the same data. cleanAidSidOuid resets aid, sid, ouid
 * and the history but leaves sourceId and storeTime untouched.
 */
package com.ctrip.ibu.framework.common.market

import android.text.TextUtils
import com.ctrip.ibu.framework.common.market.alliance.AidSidHistoryBean
import com.ctrip.ibu.storage.persistent.preference.Sesistent
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.ctrip.ibu.utility.ContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ctrip.foundation.storage.CTKVStorage
import java.util.Date
import java.util.LinkedList

class AllianceStore {

    /**
     * Lazy, so ContextHolder.sContext is only needed on first access.
     */
    private val store: Sesistent by lazy {
        SesistentFactory.obtain(ContextHolder.sContext, SP_NAME)
    }

    fun cleanAidSidOuid() {
        aid = ""
        ouid = ""
        sid = ""
        aidSidHistory = LinkedList()
    }

    /**
     * Reads return "" when the key was never written.
     */
    var aid: String?
        get() = store.getString(KEY_AID, "")

        set(aid) {
            store.putString(KEY_AID, aid)
        }

    var sid: String?
        get() = store.getString(KEY_SID, "")

        set(sid) {
            store.putString(KEY_SID, sid)
        }


    var sourceId: String?
        get() = store.getString(KEY_SOURCE_ID, "")

        set(sourceId) {
            store.putString(KEY_SOURCE_ID, sourceId)
        }

    var ouid: String?
        get() = store.getString(KEY_OUID, "")

        set(ouid) {
            store.putString(KEY_OUID, ouid)
        }

    var aidSidHistory: LinkedList<AidSidHistoryBean>
        get() {
            val jsonStr = CTKVStorage.getInstance().getString(SP_NAME, KEY_AID_SID_HISTORY, "")
            // Each read builds a fresh list from JSON, or an empty one if nothing is stored, so
            // edits must be written back through the setter to persist.
            return if (!TextUtils.isEmpty(jsonStr)) Gson().fromJson<LinkedList<AidSidHistoryBean>>(jsonStr, object : TypeToken<LinkedList<AidSidHistoryBean>>() {}.type)!! else LinkedList()
        }

        set(aidSidHistory) {
            CTKVStorage.getInstance().setString(SP_NAME, KEY_AID_SID_HISTORY, Gson().toJson(aidSidHistory))
        }

    var storeTime: Date?
        get() {
            val time = store.getLong(KEY_STORE_TIME, 0L)
            // A stored 0 means no time was ever saved, so it reads as null.
            return if (time == 0L) null else Date(time)
        }

        set(now) {
            // Setting null is ignored, keeping the previously stored time.
            if (now == null) return
            store.putLong(KEY_STORE_TIME, now.time)
        }

    companion object {
        private const val SP_NAME = "com.ctrip.ibu.market.alliance"
        private const val KEY_AID = "aid"
        private const val KEY_SID = "sid"
        private const val KEY_SCENE_ID = "sceneid"
        private const val KEY_SOURCE_ID = "sourceid"
        private const val KEY_OUID = "ouid"
        private const val KEY_STORE_TIME = "storetime"
        private const val KEY_AID_SID_HISTORY = "aidSidHistory"
    }
}
