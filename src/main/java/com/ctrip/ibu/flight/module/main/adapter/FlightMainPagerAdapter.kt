/*
 * Serves a fixed list of fragments to a ViewPager, with one-way, round-trip and multi-city tab
 * titles. It also remembers the fragment the pager last made primary, so callers can reach the
 * visible tab through getCurrentFragment. Count and items come straight from the list, while
 * titles come from a fixed three-entry array indexed by the same position.
 */
package com.ctrip.ibu.flight.module.main.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ctrip.ibu.flight.module.main.view.FlightMainBaseFragment
import com.ctrip.ibu.flight.tools.extensions.shark
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightMainPagerAdapter(fm: FragmentManager, private val mFragmentList: List<Fragment>)
    : FragmentPagerAdapter(fm) {
    /**
     * Titles are localized once at construction; position 0 is one-way, 1 round-trip and 2
     * multi-city.
     */
    private val mTabTitleList = arrayOf<String>(

            shark(R.string.key_flight_one_way),
            shark(R.string.key_flight_main_round_trip),
            shark(R.string.key_flight_search_multi_city))

    /**
     * Stays null until the pager first calls setPrimaryItem.
     */
    private var mCurrentFragment: FlightMainBaseFragment? = null

    override fun getCount(): Int {
        // When PatchProxy reports the call as supported, its result replaces the list size.
        val patchRedirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3366, arrayOf())
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }

        return mFragmentList.size
    }

    fun getCurrentFragment(): FlightMainBaseFragment? {
        return mCurrentFragment
    }

    override fun getItem(position: Int): Fragment {
        val patchRedirect = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 3365, arrayOf(Int::class.javaPrimitiveType))
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Fragment
        }

        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabTitleList[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val patchRedirect = PatchProxy.proxy(arrayOf(container, position, `object`), this, changeQuickRedirect, false, 3367, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType, Any::class.java))
        if (patchRedirect.isSupported) {
            return
        }
        // Every fragment in the list must be a FlightMainBaseFragment, or this cast throws. A
        // supported patch returns above and skips both this assignment and the base call.
        mCurrentFragment = `object` as FlightMainBaseFragment
        super.setPrimaryItem(container, position, `object`)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
