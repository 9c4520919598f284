/*
 * Wraps the receiving owner in ActiveWhenCreateLifecycleOwner and returns the wrapper as a
 * LifecycleOwner.
 */
@file:JvmName("ActiveWhenCreateLifecycleOwnerKt")

package com.ctrip.ibu.framework.common.util

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.activeWhenCreated(): LifecycleOwner = ActiveWhenCreateLifecycleOwner(this)
