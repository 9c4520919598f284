/*
 * Adds two TabLayout helpers: an iterator that walks tabs by position, and listen, which wraps up
 * to three lambdas in one OnTabSelectedListener. The iterator reads the layout live rather than
 * taking a snapshot. Any lambda left out defaults to onTabStub.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.google.android.material.tabs.TabLayout

/**
 * description: TabLayout相关扩展
 */

fun TabLayout.iterator(): Iterator<TabLayout.Tab> {
    class TabIterator(private val tabLayout: TabLayout) : MutableIterator<TabLayout.Tab> {

        /**
         * Index of the tab the next call to next() will return.
         */
        private var index = 0

        override fun hasNext(): Boolean{
            // tabCount is read on every check, so tabs removed during the walk shorten it.
            return index < tabLayout.tabCount
        }

        override fun next(): TabLayout.Tab{
            // A null tab at this position becomes an IndexOutOfBoundsException, not a null return.
            return tabLayout.getTabAt(index++) ?: throw IndexOutOfBoundsException()
        }

        override fun remove() {
            // Deletes the tab last returned by next and steps index back, so the tab that moves
            // into its place is not skipped. After next() returns tab 0, remove() deletes position
            // 0 and index goes back to 0.
            tabLayout.removeTabAt(--index)
        }
    }

    return TabIterator(this)
}

fun TabLayout.listen(
        onTabSelected: (TabLayout.Tab) -> Unit = onTabStub,
        onTabUnselected: (TabLayout.Tab) -> Unit = onTabStub,
        onTabReselected: (TabLayout.Tab) -> Unit = onTabStub
) {
    // Each call adds another listener, and earlier ones stay registered.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected.invoke(tab)
        }
    })
}

// no-op callback used as the default for every listener
private val onTabStub: (TabLayout.Tab) -> Unit = {}
