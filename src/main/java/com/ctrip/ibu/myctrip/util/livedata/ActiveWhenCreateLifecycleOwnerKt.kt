@file:JvmName("ActiveWhenCreateLifecycleOwnerKt")

package com.ctrip.ibu.myctrip.util.livedata

import androidx.lifecycle.LifecycleOwner

/**
 * 包装为 [ActiveWhenCreateLifecycleOwner]。
 */
fun LifecycleOwner.activeWhenCreated(): LifecycleOwner =
    ActiveWhenCreateLifecycleOwner(this)
