/*
 * A function object that wraps ActivityStationIndexBinding.inflate, so the station index binding
 * can be passed wherever a three-argument inflater factory is expected.
 */
package com.eltatro.common.business.station

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.common.databinding.ActivityStationIndexBinding

/**
 * 指向 ActivityStationIndexBinding.inflate 的函数
 */
object StationIndexBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean)->ActivityStationIndexBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ActivityStationIndexBinding {
        // parent may be null, and attachToParent only takes effect when a parent is given.
        return ActivityStationIndexBinding.inflate(inflater, parent, attachToParent)
    }
}
