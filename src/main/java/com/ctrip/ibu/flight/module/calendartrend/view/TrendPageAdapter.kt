/*
 * A pager adapter that builds each page fragment from a list of module classes. Each page is
 * instantiated through the activity's FragmentFactory and receives the shared selected position as
 * its defaultSelectPos argument. Assigning dataSource calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, every existing page is then dropped and rebuilt.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ctrip.ibu.flight.common.base.module.FlightBaseModule
import kotlin.properties.Delegates
import kotlin.reflect.KClass

class TrendPageAdapter(
    private val host: FragmentActivity
) : FragmentStatePagerAdapter(
    host.supportFragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return dataSource.first.size
    }
    /**
     * The first value holds the page classes; the second is the selected position given to every
     * page. The value starts as an empty list with position 0.
     */
    var dataSource: Pair<List<KClass<out FlightBaseModule>>, Int> by Delegates.observable(
        emptyList<KClass<out FlightBaseModule>>() to 0
    ) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        val type = dataSource.first[position].java
        val selectPosition = dataSource.second
        val fragmentFactory = host.supportFragmentManager.fragmentFactory
        return fragmentFactory.instantiate(
            requireNotNull(type.classLoader), type.name).also {
            it.arguments = Bundle().apply {
                putInt("defaultSelectPos", selectPosition)
            }
        }
    }

    // Always recreate pages when the data source changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
