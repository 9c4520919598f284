/*
 * Carries an ouid and cTag as a request payload and keeps a JSON list of such requests in
 * key-value storage under market_common/alliance_save_fail_list. save2Local pushes the newest
 * request to the front and caps the list at ten, getOuidListFromLocal reads it back, and
 * removeFromLocal drops entries by ouid. Each of the three reads, changes and writes back the
 * whole list and is synchronized on the companion, so such calls in one process do not overwrite
 * each other's changes.
 */
package com.ctrip.ibu.framework.common.market

import android.text.TextUtils
import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ctrip.foundation.storage.CTKVStorage
import java.util.LinkedList

class SaveOuidRequest(@Expose @field:SerializedName("ouid") val ouid: String, @Expose @field:SerializedName("cTag") val cTag: String) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {
    companion object {
        @Synchronized
        fun save2Local(saveOuidRequest: SaveOuidRequest) {
            try {
                // No check is made for a stored entry with the same ouid, so one ouid can be
                // stored more than once; removeFromLocal later removes every copy.
                val saveOuidRequestList = LinkedList<SaveOuidRequest>()
                val gson = Gson()
                val localStr = CTKVStorage.getInstance().getString("market_common",
                        "alliance_save_fail_list", null)
                if (!TextUtils.isEmpty(localStr)) {
                    val type = object : TypeToken<LinkedList<SaveOuidRequest>>() {
                    }.type
                    val localRequestList =
                        gson.fromJson<LinkedList<SaveOuidRequest>>(localStr, type)
                    saveOuidRequestList.addAll(localRequestList)
                }
                // Trims from the tail down to nine entries before the new one goes in, e.g. twelve
                // stored entries drop to nine and the list is saved with ten.
                while (saveOuidRequestList.size >= 10) {
                    /*
                     *   超过最大条数 移除之前的，只保存最新的
                     */
                    saveOuidRequestList.removeLast()
                }
                saveOuidRequestList.addFirst(saveOuidRequest)
                CTKVStorage.getInstance().setString("market_common", "alliance_save_fail_list",
                        gson.toJson(saveOuidRequestList))
            } catch (e: Exception) {
                // A storage or JSON error, such as stored text that cannot be parsed, ends the
                // method before setString, so the new request is not saved.
                e.printStackTrace()
            }

        }

        /**
         * 读取本地保存的请求列表，没有数据时返回 null
         */
        @Synchronized
        fun getOuidListFromLocal(): LinkedList<SaveOuidRequest>? {
            try {
                val localStr = CTKVStorage.getInstance().getString("market_common",
                        "alliance_save_fail_list", null)
                if (TextUtils.isEmpty(localStr)) {
                    // Null covers both an absent key and an emptied list, since removeFromLocal
                    // writes null when nothing is left; a parse error also ends in null below.
                    return null
                }
                val gson = Gson()
                val type = object : TypeToken<LinkedList<SaveOuidRequest>>() {
                }.type
                return gson.fromJson<LinkedList<SaveOuidRequest>>(localStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * 移除 ouid 相同的数据
         */
        @Synchronized
        fun removeFromLocal(saveOuidRequest: SaveOuidRequest) {
            try {
                val gson = Gson()
                val localStr = CTKVStorage.getInstance().getString("market_common",
                        "alliance_save_fail_list", null)
                if (TextUtils.isEmpty(localStr)) {
                    return
                }
                val type = object : TypeToken<LinkedList<SaveOuidRequest>>() {
                }.type
                val localRequestList =
                    gson.fromJson<LinkedList<SaveOuidRequest>>(localStr, type)
                localRequestList.removeIf { it.ouid == saveOuidRequest.ouid }
                CTKVStorage.getInstance().setString("market_common",
                        "alliance_save_fail_list",
                        if (localRequestList.isNotEmpty()) gson.toJson(localRequestList) else null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Only ouid decides equality and hashCode, so two requests that differ only in cTag count as
     * the same.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? SaveOuidRequest)?.ouid == ouid
    }

    override fun hashCode(): Int {
        return ouid.hashCode()
    }

}
