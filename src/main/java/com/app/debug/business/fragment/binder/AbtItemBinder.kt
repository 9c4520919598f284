/*
 * Builds and binds one list row for an A/B test entry: labels for the name and description, plus a
 * TabLayout with one tab per candidate value. buildCandidates makes the candidate list and
 * onBindViewHolder turns it into tabs, preselecting the tab equal to the model's current value.
 * Choosing a different tab sends the matching candidate string to the AbtView listener through
 * onModelEdited.
 */
package com.app.debug.business.fragment.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.app.debug.business.interact.AbtModel
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.google.android.material.tabs.TabLayout
import com.eltatro.train.R
import debug.view.AbtView

class AbtItemBinder : AbsDebugItemBinder<AbtModel>() {
    companion object {
        /**
         * Returns "prd" followed by letters from A up to the first character of the selection,
         * never stopping before C; only the first character counts, and null is treated as "C".
         * For example, "E" (code 69) gives max(69, 67) = 69 and so [prd, A, B, C, D, E], while
         * "B2" gives [prd, A, B, C].
         */
        fun buildCandidates(selectedVariation: String?): List<String> {
            val candidates = mutableListOf("prd")
            val selectedInt = (selectedVariation ?: "C").toCharArray()[0].code
            val upLimit = Math.max(selectedInt, 'C'.code)
            for (c in 'A'.code..upLimit) {
                candidates.add(c.toChar().toString())
            }
            return candidates
        }
    }

    var listener: AbtView? = null
    override fun onBindViewHolder(holder: DebugHolder, model: AbtModel) {
        holder.target.findViewById<TextView>(R.id.txtAbDesc).text = model.desc
        holder.target.findViewById<TextView>(R.id.txtAbName).text = model.name
        val txtAbTab = holder.target.findViewById<TabLayout>(R.id.txtAbTab)
        // Tabs and listeners are cleared first because the same view is reused for other rows, and
        // this way no selection made while rebuilding reaches the listener.
        txtAbTab.removeAllTabs()
        txtAbTab.clearOnTabSelectedListeners()
        model.candidates?.forEach {
            val tab = txtAbTab.newTab()
            tab.text = it
            txtAbTab.addTab(tab)
            // Matching ignores case, so a value "b" preselects tab "B".
            if (it.equals(model.value, true)) {
                tab.select()
            }
        }
        txtAbTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                model.candidates ?: return
                // Tab positions match candidate indexes because the tabs were added in list order.
                listener?.onModelEdited(model, model.candidates!![tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        val itemView = inflater.inflate(R.layout.item_debug_abtest, parent, false)
        return DebugHolder(itemView)
    }
}
