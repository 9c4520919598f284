/*
 * Function wrappers over the safe-scope properties, callable from Java as SafeScopeGetters static
 * methods.
 */
@file:JvmName("SafeScopeGetters")

package com.ctrip.ibu.framework.common.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

fun LifecycleOwner.getLifecycleSafeScope(): LifecycleCoroutineSafeScope = lifecycleSafeScope

/**
 * Renamed for the JVM because the extension above compiles to the same static signature.
 */
@JvmName("lifecycleSafeScopeOf")
fun getLifecycleSafeScope(owner: LifecycleOwner): LifecycleCoroutineSafeScope = owner.lifecycleSafeScope

fun getApplicationSafeScope(): LifecycleCoroutineSafeScope = applicationSafeScope

fun ViewModel.getViewModelSafeScope(): CoroutineScope = viewModelSafeScope
