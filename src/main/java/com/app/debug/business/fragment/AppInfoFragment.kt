/*
 * Shows key/value pairs from the data provider on a debug screen, with a toolbar button that
 * toggles alphabetical sorting. Tapping the button flips the sort flag and refetches. fetchData
 * gets the pairs inside a lifecycle coroutine. When the flag is set, it sorts them in place by the
 * case-insensitive text of each pair's first element. It then hands the list to setDatas.
 */
package com.app.debug.business.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.debug.business.impl.AppInfoChunk
import com.app.debug.pretty.ui.DebugBaseFragment
import com.eltatro.train.R
import debug.view.ParamProvider
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * 描述：app信息获取
 */
class AppInfoFragment : DebugBaseFragment<AppInfoChunk, ParamProvider>() {
    /**
     * When false, pairs are shown in the order getPairs returns them.
     */
    private var sort: Boolean = false
    private val mComparator = PairLabelComparator
    override fun initToolbar(inflated: View) {
        super.initToolbar(inflated)
        inflated.findViewById<TextView>(R.id.txtToolRight).let {
            it.visibility = View.VISIBLE
            it.text = "排序"
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    sort = !sort
                    fetchData()
                }
            })
        }
    }

    override fun fetchData() {
        this.lifecycleScope.launch {
            mDataProvider?.getPairs()?.apply {
                if (sort) {
                    // Sorts the list returned by getPairs in place rather than a copy.
                    Collections.sort(this, mComparator)
                }
                setDatas(this)
            }
        }
    }

    object PairLabelComparator : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // A null, or any item that is not a Pair, compares as equal to everything.
            if (o1 == null || o2 == null) {
                return 0
            }
            if (o1 != null && o1 is Pair<*, *> &&
                o2 != null && o2 is Pair<*, *>
            ) {
                // Compares lowercased text of the first elements, e.g. "Zoom" and "apple" become
                // "zoom" and "apple", so the "apple" pair sorts first.
                return "${o1.first}".lowercase(Locale.getDefault())
                    .compareTo("${o2.first}".lowercase(Locale.getDefault()))
            }
            return 0
        }
    }
}
