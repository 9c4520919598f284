/*
 * Supplies a ViewPager2 with fragments from a list handed in at construction. The item count is
 * the list size, and each requested position returns the element at that index. Each overridden
 * method first calls PatchProxy.proxy; if the result reports the call as supported, that result is
 * returned instead. AppMethodBeat.i and AppMethodBeat.o bracket every exit path.
 */
package com.eltatro.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

import java.util.ArrayList

class TPFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // The position comes from the pager and must lie in 0 until getItemCount(); an index
        // outside that range makes ArrayList.get throw.
        AppMethodBeat.i(62857); val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 4513, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Fragment::class.java); if (result.isSupported) { val retValue = result.result as Fragment; AppMethodBeat.o(62857); return retValue } else {
        val it = fragmentList.get(position)
        AppMethodBeat.o(62857); return it
    }
    }

    /**
     * Returns the same list the adapter reads, so changes made through it change what
     * createFragment and getItemCount see.
     */
    fun getFragmentList(): ArrayList<Fragment> {
        return fragmentList
    }

    override fun getItemCount(): Int {
        // An empty list gives a count of 0, so the pager has no positions to ask createFragment
        // for.
        AppMethodBeat.i(62856); val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4512, arrayOf<Class<*>>(), Int::class.javaPrimitiveType); if (result.isSupported) { val retValue = result.result as Int; AppMethodBeat.o(62856); return retValue } else {
        AppMethodBeat.o(62856); return fragmentList.size; }
    }

    companion object {
        /**
         * A static field shared by all instances, passed into every PatchProxy.proxy call in this
         * class.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Only the AppMethodBeat enter/exit pair runs here; no other setup happens in the
        // constructor.
        AppMethodBeat.i(62855)

        AppMethodBeat.o(62855)
    }
}
