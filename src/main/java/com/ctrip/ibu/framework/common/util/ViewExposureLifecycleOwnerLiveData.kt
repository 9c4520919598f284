/*
 * Extension properties give each View an exposure lifecycle owner held in LiveData. That LiveData
 * is built on first read and cached in a view tag. An attach-state LiveData feeds it, creating a
 * fresh attached owner on each attach and null on detach. currentExposureState reads DESTROYED
 * whenever no owner exists.
 */
package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.eltatro.train.R

val View.currentExposureState: Lifecycle.State
    get() = exposureLifecycleOwner
        ?.lifecycle
        ?.currentState
        ?: Lifecycle.State.DESTROYED

val View.exposureLifecycleOwner: LifecycleOwner?
    get() = exposureLifecycleOwnerLiveData.value

val View.exposureLifecycleOwnerLiveData: LiveData<out LifecycleOwner?>
    get() = getTag(R.id.tag_view_exposure_lifecycle_owner_livedata)
        /**
         * A MediatorLiveData follows its sources only while it has active observers, so value can
         * stay null if nothing observes it.
         */
        as? LiveData<out LifecycleOwner?>
        ?: MediatorLiveData<ViewExposureLifecycleOwner?>()
            .also { new ->
                new.addSource(isAttachLiveData) { attached ->
                    new.value?.isViewAttached = false

                    new.value = when {
                        attached -> ViewExposureLifecycleOwner(this)
                            .also { it.isViewAttached = true }
                        else -> null
                    }
                }
            }
            .also {
                setTag(R.id.tag_view_exposure_lifecycle_owner_livedata, it)
            }

val View.isAttachLiveData: LiveData<Boolean>
    get() = object : LiveData<Boolean>(), View.OnAttachStateChangeListener {
        init {
            addOnAttachStateChangeListener(this)
            value = isAttachedToWindow
        }

        override fun onViewAttachedToWindow(v: View) {
            value = true
        }

        override fun onViewDetachedFromWindow(v: View) {
            value = false
        }
    }.let { Transformations.distinctUntilChanged(it) }
