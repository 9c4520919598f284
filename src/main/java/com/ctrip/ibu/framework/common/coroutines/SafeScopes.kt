package com.ctrip.ibu.framework.common.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope

private val lifecycleSafeScopes = WeakHashMap<Lifecycle, LifecycleCoroutineSafeScope>()

/**
 * Scope of this owner's lifecycle (cancelled when it is destroyed); uncaught failures are logged
 * by [DefaultCoroutineExceptionHandler] instead of crashing. One scope per lifecycle.
 */
val LifecycleOwner.lifecycleSafeScope: LifecycleCoroutineSafeScope
    get() = synchronized(lifecycleSafeScopes) {
        lifecycleSafeScopes.getOrPut(lifecycle) { LifecycleCoroutineSafeScopeImpl(lifecycle) }
    }

/**
 * Scope of the whole process (the process lifecycle is never destroyed).
 */
val applicationSafeScope: LifecycleCoroutineSafeScope
    get() = ProcessLifecycleOwner.get().lifecycleSafeScope

/**
 * [ViewModel.viewModelScope] with failures logged by [DefaultCoroutineExceptionHandler].
 */
val ViewModel.viewModelSafeScope: CoroutineScope
    get() = CoroutineScope(viewModelScope.coroutineContext + DefaultCoroutineExceptionHandler)
