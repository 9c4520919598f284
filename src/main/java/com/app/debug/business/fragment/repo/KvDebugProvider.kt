/*
 * Lists the entries of a set of key-value storage domains for a debug screen and lets the user
 * view, clear or edit one. loadModels gathers the domain names, reads each domain into KvModel
 * items, then orders them by domain and key and flags the first item of each domain as a section
 * header. Selecting a model opens a dialog whose buttons lead to removeEntry or, through
 * KvEditClickListener, to updateEntryValue. Both of these refresh through the fragment kept by
 * loadModels, so nothing happens on selection until a load has run. The provider also acts as its
 * own search source.
 */
package com.app.debug.business.fragment.repo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.app.debug.business.interact.KvModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.eltatro.train.R

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.threadUtils.ThreadUtils

import app.debug.linker.showToast
import debug.view.KvView
import debug.view.SearchSource

class KvDebugProvider : KvView, SearchSource {

    override fun getSearchSource(): SearchSource {
        return this
    }

    /**
     * Set by loadModels and read by onModelSelected and refreshData; while null, selection and
     * refresh do nothing.
     */
    private var fragment: DebugBaseFragment<*, *>? = null

    override suspend fun loadModels(fragment: DebugBaseFragment<*, *>): List<Any>? {
        this.fragment = fragment
        val list = mutableListOf<KvModel>()
        // A linked set keeps insertion order and drops repeats, so a storage-reported domain that
        // matches a fixed name stays at its first position. That order later decides the order of
        // the groups.
        val domains = linkedSetOf<String>()
        CTKVStorage.getInstance().allMMKVDomain?.let(domains::addAll)
        domains.add("${FoundationContextHolder.getContext().packageName}.cache")
        domains.add("${FoundationContextHolder.getContext().packageName}_preferences")
        domains.add("ctrip.business.login.cache")
        domains.add("ark_sharedPreferences")
        domains.add("ctrip_login_sp")
        domains.add("SystemParams")
        domains.add("DomainNetwork")
        domains.add("DomainTimeout")
        domains.add("sp_displayable")
        domains.add("ZTHome_Domain")
        domains.add("BaseMobileConfigStorageSP")
        domains.add("LowPriorityMCDConfigDomain")
        domains.add("BaseMobileConfigStorageSPLocal")
        domains.add("BaseMobileConfigStorageSPMCDDebug")
        domains.add("HighMCDConfigDomain")
        domains.add("LowMCDConfigDomain")
        domains.forEach { domain ->
            CTKVStorage.getInstance().getMMKVKvDetailByDomain(domain)?.forEach {
                list.add(KvModel(it.key, it.value, domain))
            }
        }
        // Group by domain, sort each group by key and mark its first entry as the section header
        val groups = list.groupBy { it.domain }
        list.clear()
        // Example: keys "b" and "a" in one domain sort to a, b; "a" gets section = true and "b"
        // gets false.
        val orderedGroups = groups.mapValues { (_, entries) ->
            entries.sortedWith(KeyComparator).also { sortedEntries ->
                sortedEntries.forEachIndexed { index, kvModel ->
                    kvModel.section = index == 0
                }
            }
        }.toSortedMap(DomainOrderComparator(domains))
        orderedGroups.forEach { (_, entries) ->
            list.addAll(entries)
        }
        return list
    }

    override fun onViewCreated(fragment: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) =
        super.onViewCreated(fragment, savedInstanceState)

    override fun onModelUpdated(model: KvModel?, isChecked: Boolean) =
        super.onModelUpdated(model, isChecked)

    override fun onModelSelected(model: KvModel?) {
        // Returns without a dialog when no fragment has been stored yet or it has no context.
        val context = fragment?.context ?: return
        val detailView = LayoutInflater.from(context).inflate(
            R.layout.view_pretty_debug_input,
            null
        )
        // The title shows the key with the runtime class of its value, which updateEntryValue uses
        // to pick the parse type.
        detailView.findViewById<TextView>(R.id.txtTitle).text = model?.key + " [${model?.value?.javaClass}]"
        detailView.findViewById<EditText>(R.id.txtInput).setText(model?.value?.toString())
        val dialog: Dialog = AlertDialog.Builder(context)
            .setTitle("KV一览")
            .setView(detailView)
            .setPositiveButton("清除") { _, _ ->
                removeEntry(model)
            }
            .setNeutralButton("修改", KvEditClickListener(detailView, this, model))
            .setNegativeButton("关闭", DismissClickListener)
            .create()
        dialog.show()
    }

    /**
     * Keeps only KvModel items whose key or domain contains the query, ignoring case. A null query
     * becomes "", which matches every item with a non-null key or domain.
     */
    override fun search(query: String?, providerList: List<Any>?): List<Any>? {
        return providerList?.filter {
            it is KvModel && (it.key?.contains(query ?: "", true) == true ||
                    it.domain?.contains(query ?: "", true) == true)
        }
    }

    override fun isEnabled(): Boolean = true

    private fun removeEntry(model: KvModel?) {
        if (model == null) return
        CTKVStorage.getInstance().remove(model.domain, model.key)
        "清除操作成功: domain:${model.domain}\n key:${model.key}".showToast()
        refreshData()
    }

    private fun updateEntryValue(model: KvModel?, inputString: String?) {
        if (model == null) return
        if (inputString == null) return
        // Parse errors such as "12a" for an Int value throw inside runCatching and end in the
        // failure toast, with no refresh.
        val result = runCatching {
            when(model.value) {
                is String -> CTKVStorage.getInstance().setString(model.domain, model.key, inputString)
                is Int -> CTKVStorage.getInstance().setInt(model.domain, model.key, inputString.toInt())
                is Long -> CTKVStorage.getInstance().setLong(model.domain, model.key, inputString.toLong())
                is Float -> CTKVStorage.getInstance().setFloat(model.domain, model.key, inputString.toFloat())
                is Double -> CTKVStorage.getInstance().setFloat(model.domain, model.key, inputString.toFloat())
                is Set<*> -> throw IllegalArgumentException("更新失败")
                else -> throw IllegalArgumentException("更新失败")
            }
        }
        if (result.isSuccess) {
            "更新操作成功: domain:${model.domain}\n key:${model.key} \n${model.value?.javaClass}".showToast()
            refreshData()
        } else {
            "更新操作失败: 类型不匹配 ${model.value?.javaClass}".showToast()
        }
    }

    /**
     * With a positive delay the fetch is posted to the UI thread after that delay; otherwise it
     * runs at once on the calling thread.
     */
    fun refreshData(delay: Long = 0L) {
        if (delay > 0) {
            ThreadUtils.runOnUiThread(Runnable { fragment?.fetchData() }, delay)
        } else {
            fragment?.fetchData()
        }
    }

    /**
     * A single shared listener that only closes the dialog it is attached to.
     */
    object DismissClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

    }

    private class KvEditClickListener(
        private val detailView: View,
        private val provider: KvDebugProvider,
        private val model: KvModel?
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Reads the field when the button is clicked, so the edited text is used rather than
            // the value shown when the dialog opened.
            val inputString = detailView.findViewById<EditText>(R.id.txtInput).text.toString()
            provider.updateEntryValue(model, inputString)
        }
    }

    private object KeyComparator : Comparator<KvModel> {

        private fun KvModel.compareByKey(other: KvModel): Int {
            // An entry with a null key compares as less than any other entry.
            return key?.compareTo(other.key ?: "") ?: -1
        }

        override fun compare(o1: KvModel, o2: KvModel): Int {
            return o1.compareByKey(o2)
        }
    }

    private class DomainOrderComparator(val order: Set<String>) : Comparator<String?> {

        private fun String?.compareByDomainOrder(other: String?): Int {
            // Compares domains by their position in the order set.
            return order.indexOf(this).compareTo(order.indexOf(other))
        }

        override fun compare(o1: String?, o2: String?): Int {
            return o1.compareByDomainOrder(o2)
        }
    }

}
