/*
 * Returns a view's exposureLifecycleOwnerLiveData, typed read-only, either as an extension or as a
 * plain function.
 */
@file:JvmName("ViewExposureLifecycleOwnerGetters")

package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun View.getExposureLifecycleOwnerLiveData(): LiveData<out LifecycleOwner?> = exposureLifecycleOwnerLiveData

/**
 * Both functions compile to the same static signature taking a View, so this name is needed.
 */
@JvmName("exposureLifecycleOwnerLiveDataOf")
fun getExposureLifecycleOwnerLiveData(view: View): LiveData<out LifecycleOwner?> = view.exposureLifecycleOwnerLiveData
