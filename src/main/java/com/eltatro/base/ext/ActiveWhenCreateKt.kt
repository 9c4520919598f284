/*
 * Wraps this owner so it counts as started from creation until destruction.
 */
package com.eltatro.base.ext

import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.activeWhenCreate(): LifecycleOwner {
    return ActiveWhenCreateLifecycleOwner(this)
}
