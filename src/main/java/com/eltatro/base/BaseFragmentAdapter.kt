/*
 * Feeds a fixed fragment list to ViewPager2, where the page count is the list size and each
 * position returns the list's existing fragment instance.
 */
package com.eltatro.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentAdapter(fragmentActivity: FragmentActivity, val fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount() = fragmentList.size

}
