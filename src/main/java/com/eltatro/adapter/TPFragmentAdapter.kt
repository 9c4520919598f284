/*
 * Backs a ViewPager2 with a fragment list supplied by the caller, so the page count is the list
 * size and page n is the fragment at index n. Each method first asks ASMUtils.getInterface for an
 * object under its own index; when one is returned, its accessFunc result is used and the list is
 * not read.
 */
package com.eltatro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miderel.patchdispatcher.ASMUtils

class TPFragmentAdapter(fragmentActivity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    fun getFragmentList(): ArrayList<Fragment> {
        ASMUtils.getInterface("b59591574b4039da50bb893448c2c00a", 3)?.let {
            return it.accessFunc(
                3,
                arrayOf(),
                this
            ) as ArrayList<Fragment>
        }

        // The list itself is returned, not a copy, so changes made through it alter what
        // getItemCount and createFragment see.
        return fragments
    }

    override fun getItemCount(): Int {
        ASMUtils.getInterface("b59591574b4039da50bb893448c2c00a", 1)?.let {
            return it.accessFunc(
                1,
                arrayOf(),
                this
            ) as Int
        }

        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        ASMUtils.getInterface("b59591574b4039da50bb893448c2c00a", 2)?.let {
            return it.accessFunc(
                2,
                arrayOf(position),
                this
            ) as Fragment
        }

        return fragments[position]
    }

}
