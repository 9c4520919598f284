/*
 * Binds an A/B-test row: it shows the description and key, fills a tab row with the candidates,
 * and preselects the one equal to the value ignoring case. A user's tab choice is passed to the
 * injected repository's checkItem. The companion builds candidate lists of "prd" plus letters from
 * A up to the chosen one.
 */
package com.app.debug.business.fragment.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.app.debug.business.interact.AbtModel
import com.app.debug.business.interact.DebugABTestRepository
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.google.android.material.tabs.TabLayout

class DebugABTestBinder: AbsDebugItemBinder<AbtModel>() {

    companion object {
        const val PRD_STR ="prd"
        fun providerCandidate(selected: String? = "C"):MutableList<String>{
            val list = mutableListOf<String>()
            list.add(PRD_STR)
            // Uses the first char of selected, or 'C' if it is null or empty, and never goes below
            // 67; e.g. "E" gives prd, A to E, and "B" gives prd, A, B, C.
            var max = (selected?.toCharArray()?.getOrNull(0) ?: 'C').toInt()
            max = Math.max(max,67)
            for (index in 65..max){
                list.add(index.toChar().toString())
            }
            return list
        }
    }

    /**
     * 由于不同的 Binder 对应不同的数据源（不同的业务逻辑）
     * 此处是依赖注入进来的
     */
    var mDataProvider: DebugABTestRepository? = null



    override fun onBindViewHolder(holder: DebugHolder, data: AbtModel) {
        holder.target.findViewById<TextView>(R.id.tv_item_desc).text = data.desc
        holder.target.findViewById<TextView>(R.id.tv_item_key).text = data.name
        val tab = holder.target.findViewById<TabLayout>(R.id.tl_tabs)
        tab.removeAllTabs()//put this line,or old tabs will show on the screen again
        // Drops the listener left by an earlier bind on this recycled holder.
        tab.clearOnTabSelectedListeners()
        data.candidates?.forEach { candidate ->
            tab.newTab().apply {
                this.text = candidate
            }.also {
                tab.addTab(it)
                // The listener is attached only after this, so restoring the stored value does not
                // call checkItem.
                if(candidate.equals(data.value, true)) it.select()
            }
        }

        tab.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return // 没有选中就不要更新
                data.candidates ?: return // 没有候选项就不要更新
                // Tabs were added in candidate order, so tab.position indexes candidates.
                mDataProvider?.checkItem(data,data.candidates!![tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(p0: TabLayout.Tab?) {}

        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        return DebugHolder(inflater.inflate(R.layout.item_debug_abtest,parent,false))
    }


}
