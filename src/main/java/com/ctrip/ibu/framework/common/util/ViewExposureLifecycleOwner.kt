package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.LifecycleOwner

internal interface ViewExposureLifecycleOwner: LifecycleOwner {
    fun isViewAttached(): Boolean
    fun setViewAttached(viewAttached: Boolean)

    companion object {
        // Lets callers write ViewExposureLifecycleOwner(view) as if calling a constructor.
        operator fun invoke(view: View): ViewExposureLifecycleOwner {
            return ViewExposureLifecycleOwnerImpl(view)
        }
    }
}
