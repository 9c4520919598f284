package app.station.recent

import com.google.gson.reflect.TypeToken
import com.eltatro.base.common.utils.HomeSearchStorageUtils
import com.eltatro.common.business.station.model.items.TPStationItemModel
import ctrip.foundation.storage.CTKVStorage

object RecentStationStore {

    /**
     * Every business shares this storage name; entries differ by the businessKey suffix, and a
     * null key becomes the text "null".
     */
    private const val KEY = "sp_business_storage"

    // Use the BoundedDeque to store recent stations with a max size of 4
    private val recentStations = BoundedDeque<TPStationItemModel>(4)

    // The businessKey whose stored list is currently held in memory
    private var loadedKey: String? = null
    private var keyLoaded = false

    private class RecentStationTypeToken : TypeToken<ArrayList<TPStationItemModel>>()

    // Add recent station
    fun addRecent(rs: TPStationItemModel) {
        // Dropping the same code first lets a re-added station move to the front without evicting
        // another. This changes memory only; nothing is saved.
        rs.isRecentStation = true
        // Remove duplicates based on the code of the station
        recentStations.removeMatching { it.code == rs.code }

        // Add the new station at the beginning
        recentStations.add(rs)
    }

    fun clearRecent(businessKey: String?) {
        CTKVStorage.getInstance().remove(KEY, "recent_station_key-$businessKey")
        recentStations.clear()
    }

    /**
     * 移除匹配国家代码的历史车站
     * @param businessKey 当前业务 key
     * @param countryCodes 要移除车站所属国家的代码列表
     */
    fun removeCountries(businessKey: String?, countryCodes: List<String>?) {
        if (countryCodes.isNullOrEmpty()) {
            // 如果没有指定国家，退回到清空全部
            clearRecent(businessKey)
            return
        }
        // 在内存中移除所有 countryCode 匹配的车站
        val updatedList = (if (keyLoaded && loadedKey == businessKey) recentStations.snapshot() else loadRecentStations(businessKey)).toMutableList()
        val filteredList = updatedList.filterNot { station ->
            countryCodes.contains(station.countryCode)
        }
        // 更新内存中的缓存
        recentStations.clear()
        // Filtering keeps the existing order, so the newest station stays first.
        recentStations.addAll(filteredList)
        // 持久化到 KV 存储
        saveRecentStations(businessKey)
    }

    fun getRecentStations(businessKey: String?, countryCodes: List<String>?): List<TPStationItemModel> {
        // Return current stations if already loaded
        // A storage read happens whenever this businessKey's list is not the one held in memory.
        val recentList = if (keyLoaded && loadedKey == businessKey) recentStations.snapshot() else loadRecentStations(businessKey)
        // 如果传入了国家代码，只返回这些国家的车站
        return if (countryCodes.isNullOrEmpty()) {
            recentList
        } else {
            recentList.filter { station -> countryCodes.contains(station.countryCode) }
        }
    }

    /**
     * A missing entry or a null parse gives an empty list; the result replaces the memory contents
     * in stored order.
     */
    fun loadRecentStations(businessKey: String?): List<TPStationItemModel> {
        val json = CTKVStorage.getInstance().getString(KEY, "recent_station_key-$businessKey", null)
        val list: MutableList<TPStationItemModel> = if (json == null) {
            ArrayList()
        } else {
            HomeSearchStorageUtils.gson.fromJson(json, RecentStationTypeToken().type) ?: ArrayList()
        }
        // Clear and add the newly loaded stations into BoundedDeque
        recentStations.clear()
        recentStations.addAll(list)
        loadedKey = businessKey
        keyLoaded = true
        return list
    }

    /**
     * Overwrites this businessKey's entry with the memory list as JSON, newest first.
     */
    fun saveRecentStations(businessKey: String?) {
        CTKVStorage.getInstance().setString(
            KEY,"recent_station_key-$businessKey",
            HomeSearchStorageUtils.gson.toJson(recentStations.snapshot())
        )
    }
}
