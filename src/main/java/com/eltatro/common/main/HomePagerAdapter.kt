/*
 * Supplies ViewPager2 pages from a list of HomeBottomTabConfig, one page per entry, with each
 * fragment built by that entry's createFragment. getItemCount and createFragment read the same
 * list, so page position n maps to list entry n, and getTabConfig gives callers a bounds-checked
 * view of that same mapping. Every method first asks PatchProxy whether changeQuickRedirect takes
 * over the call and returns that result if it does. Each exit path closes its AppMethodBeat.i with
 * the matching AppMethodBeat.o.
 */
package com.eltatro.common.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class HomePagerAdapter(
    fragmentActivity: FragmentActivity,
    tabConfigs: List<HomeBottomTabConfig>
) : FragmentStateAdapter(fragmentActivity) {

    private val tabConfigs: List<HomeBottomTabConfig>

    init {
        AppMethodBeat.i(10542)
        this.tabConfigs = tabConfigs
        AppMethodBeat.o(10542)
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(10543)
        val patchResult = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 30391, emptyArray<Class<*>?>())
        if (patchResult.isSupported) {
            val intValue = patchResult.result as Int
            AppMethodBeat.o(10543)
            return intValue
        }
        val size = tabConfigs.size
        AppMethodBeat.o(10543)
        return size
    }

    override fun createFragment(position: Int): Fragment {
        AppMethodBeat.i(10544)
        val patchResult = PatchProxy.proxy(arrayOf(Integer.valueOf(position)), this, changeQuickRedirect, false, 30392, arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
        if (patchResult.isSupported) {
            val result = patchResult.result as Fragment
            AppMethodBeat.o(10544)
            return result
        }
        // Indexes the list directly, so a position outside 0 until tabConfigs.size throws
        // IndexOutOfBoundsException here, unlike getTabConfig.
        val result = tabConfigs[position].createFragment()
        AppMethodBeat.o(10544)
        return result
    }

    /**
     * Returns the tab config at the given position, or null when the position is out of range.
     */
    fun getTabConfig(position: Int): HomeBottomTabConfig? {
        AppMethodBeat.i(10545)
        val patchResult = PatchProxy.proxy(arrayOf(Integer.valueOf(position)), this, changeQuickRedirect, false, 30393, arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
        if (patchResult.isSupported) {
            val result = patchResult.result as HomeBottomTabConfig?
            AppMethodBeat.o(10545)
            return result
        }
        // With three configs, positions 0 to 2 return entries, while 3 or -1 return null.
        val result: HomeBottomTabConfig? = if (position in tabConfigs.indices) tabConfigs[position] else null
        AppMethodBeat.o(10545)
        return result
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
