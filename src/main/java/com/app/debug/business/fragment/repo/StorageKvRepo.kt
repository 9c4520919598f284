/*
 * Lists every key-value entry found in a set of storage domains for a debug fragment, and opens a
 * dialog that can clear or rewrite one entry. providerList stores the fragment it is given, and
 * clickItem and updateUI later need it, so clicks do nothing until the first load. After a clear
 * or a successful update, updateUI asks the fragment to fetch its data again. The class is also
 * its own search config, filtering the loaded list by key or domain.
 */
package com.app.debug.business.fragment.repo

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.debug.business.interact.DebugStorageKvRepository
import com.app.debug.business.interact.KvModel
import com.app.debug.business.interact.SearchCommonConfig
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.spi.ext.toast
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.threadUtils.ThreadUtils

class StorageKvRepo : DebugStorageKvRepository, SearchCommonConfig {

    /**
     * Set only by providerList. While it is null, clickItem shows nothing and updateUI does
     * nothing.
     */
    private var frag: DebugBaseFragment<*, *>? = null

    override fun clickItem(model: KvModel?) {
        frag?.context?.let {
            val layoutInflater = LayoutInflater.from(it)
            val inflate = layoutInflater.inflate(R.layout.kit_dialog_storage_kv_details, null)
            // Shows the runtime class of the value so the user knows which type an edit will be
            // parsed as.
            inflate.findViewById<TextView>(R.id.tv_sp_kv).text =
                "${model?.key} [${model?.value?.javaClass}]"
            inflate.findViewById<EditText>(R.id.edit_value).setText(model?.value?.toString())
            AlertDialog.Builder(it).setTitle("KV一览")
                .setView(inflate)
                .setPositiveButton(
                    "清除"
                ) { p0, p1 ->
                    clearSp(model)
                }
                .setNeutralButton(
                    "修改"
                ) { p0, p1 ->
                    val kvStr: String =
                        inflate.findViewById<EditText>(R.id.edit_value).text.toString()
                    // The text is read when the button is pressed, so it holds the user's edits
                    // rather than the original value.
                    updateSp(model, kvStr)
                }
                .setNegativeButton(
                    "关闭"
                ) { p0, p1 ->
                    p0.dismiss()
                }.create().show()
        }
    }

    private fun clearSp(model: KvModel?) {
        model ?: return
        CTKVStorage.getInstance().remove(model.domain, model.key)
        "清除操作成功: domain:${model.domain}\n key:${model.key}".toast()
        // Reloads the list so the removed entry disappears.
        updateUI()
    }

    private fun updateSp(model: KvModel?, kvStr: String?) {
        model ?: return
        kvStr ?: return

        // Parse errors such as "abc".toInt() and the explicit throws below all become a failure
        // result instead of crashing.
        val result = runCatching {
            when (model.value) {
                is String -> {
                    CTKVStorage.getInstance().setString(model.domain, model.key, kvStr)
                }

                is Double, is Float -> {
                    // Double values are also written back with setFloat, so they are stored with
                    // float precision.
                    CTKVStorage.getInstance()
                        .setFloat(model.domain, model.key, kvStr.toFloat())
                }

                is Int -> {
                    CTKVStorage.getInstance().setInt(model.domain, model.key, kvStr.toInt())
                }

                is Long -> {
                    CTKVStorage.getInstance().setLong(model.domain, model.key, kvStr.toLong())
                }

                is Set<*> -> {
                    // Set values cannot be edited here; the throw makes the update report a
                    // failure.
                    throw IllegalArgumentException("更新失败")
                }

                else -> {
                    throw IllegalArgumentException("更新失败")
                }
            }
        }

        if (result.isSuccess) {
            "更新操作成功: domain:${model.domain}\n key:${model.key} \n${model.value?.javaClass}".toast()
            updateUI()
        } else {
            "更新操作失败: 类型不匹配 ${model.value?.javaClass}".toast()
        }
    }

    fun updateUI(delay: Long = 0) {
        // A positive delay posts the reload to the UI thread after that delay. Zero or a negative
        // delay reloads at once on the calling thread.
        if (delay > 0) {
            ThreadUtils.runOnUiThread({ frag?.fetchData() }, delay);
        } else {
            frag?.fetchData()
        }
    }

    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any>? {
        this.frag = frag

        // 列出所有的kv
        val kvTotalList = mutableListOf<KvModel>()

        // mutableSetOf keeps insertion order, and that order later decides the order of the domain
        // groups. Domains reported by storage come first, then the fixed names below. Adding a
        // name that is already present keeps its earlier position.
        val domainSet = mutableSetOf<String>()
        if (CTKVStorage.getInstance().allMMKVDomain != null) {
            domainSet.addAll(CTKVStorage.getInstance().allMMKVDomain)
        }

        domainSet.add(
            FoundationContextHolder.getContext().packageName + ".cache"
        )
        domainSet.add(
            FoundationContextHolder.getContext().packageName + "_preferences"
        )
        domainSet.add("ctrip.business.login.cache")
        domainSet.add("ark_sharedPreferences")
        domainSet.add("ctrip_login_sp")
        domainSet.add("SystemParams")
        domainSet.add("DomainNetwork")
        domainSet.add("DomainTimeout")
        domainSet.add("sp_displayable")
        domainSet.add("ZTHome_Domain")
        domainSet.add("BaseMobileConfigStorageSP")
        domainSet.add("LowPriorityMCDConfigDomain")
        domainSet.add("BaseMobileConfigStorageSPLocal")
        domainSet.add("BaseMobileConfigStorageSPMCDDebug")
        domainSet.add("HighMCDConfigDomain")
        domainSet.add("LowMCDConfigDomain")

        domainSet.forEach { domain ->
            val domainMap = CTKVStorage.getInstance().getMMKVKvDetailByDomain(domain)
            // A domain with no data yields null or an empty map and adds nothing.
            domainMap?.forEach { detail ->
                val kvModel = KvModel(detail.key, detail.value, domain)
                kvTotalList.add(kvModel)
            }
        }

        // Groups the entries by domain. Within a domain they keep the storage order until they are
        // sorted below.
        val entityMap: MutableMap<String?, MutableList<KvModel>> = mutableMapOf()
        kvTotalList.forEach {
            var list = entityMap[it.domain]
            if (list == null) {
                list = mutableListOf()
                entityMap[it.domain] = list
            }
            list.add(it)
        }

        // 对同domain中的key进行排序
        val newArray = mutableMapOf<String?, List<KvModel>>().apply {
            entityMap.forEach { (t: String?, u: MutableList<KvModel>) ->
                val entityList = u.sortedWith { o1, o2 -> o1.key?.compareTo(o2.key ?: "") ?: -1 }

                // Flags only the first entry of each sorted domain. For example, keys b, a, c
                // become a(true), b(false), c(false).
                entityList.forEachIndexed { index, kvModel -> kvModel.section = index == 0 }
                this[t] = entityList
            }
        }

        // 将sp组合到一起
        val resultFlatList = newArray.toSortedMap { p0, p1 ->
            val index1 = domainSet.indexOf(p0)
            // Orders the domain groups by their position in domainSet. Each domain here came from
            // that set, so distinct domains never compare equal and no group is merged.
            val index2 = domainSet.indexOf(p1)
            index1.compareTo(index2)
        }
        val allList = mutableListOf<Any>()

        // Flattens the groups, in that order, into one list.
        resultFlatList.entries.forEach { mutableEntry ->
            allList.addAll(mutableEntry.value)
        }
        return allList
    }

    override fun searchConfig(): SearchCommonConfig {
        return this
    }

    override fun showSearchBar(): Boolean {
        return true
    }

    override fun filterList(key: String?, source: List<Any>?): List<Any>? {
        return source?.filter { mapEntity ->
            run {
                // Keeps only KvModel items whose key or domain contains the search text, ignoring
                // case. A null or empty search text keeps every KvModel that has a non-null key or
                // domain. Any other item is dropped.
                if (mapEntity is KvModel) {
                    return@run mapEntity?.key?.contains(
                        key ?: "",
                        ignoreCase = true
                    )
                        ?: false || mapEntity?.domain?.contains(key ?: "", true) ?: false
                } else {
                    return@run false
                }
            }
        }?.toMutableList()
    }

}
