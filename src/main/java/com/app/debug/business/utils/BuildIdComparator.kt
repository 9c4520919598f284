/*
 * Sorts PackageInfo entries by buildID in descending order, so the larger buildID comes first.
 * compare swaps its arguments before delegating, and the companion exposes one shared instance.
 */
package com.app.debug.business.utils

import com.eltatro.debug.doraemon.entities.PackageInfo

internal class BuildIdComparator private constructor() :
    Comparator<PackageInfo> {

    fun compareBuildIds(
        it1: PackageInfo,
        it2: PackageInfo
    ): Int {
        return it2.buildID.compareTo(it1.buildID)
    }

    override fun compare(
        o1: PackageInfo,
        o2: PackageInfo
    ): Int {
        return compareBuildIds(o1, o2)
    }

    companion object {
        /**
         * 单例
         */
        val instance: BuildIdComparator = BuildIdComparator()
        
    }
}
