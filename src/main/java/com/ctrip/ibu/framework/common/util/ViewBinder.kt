/*
 * Runs a block on a view each time its exposure LifecycleOwner changes, passing a new
 * ViewDataLifecycleOwner. Assigning either delegated property destroys the previous data owner or
 * moves the forever-observer, so a later bind replaces the earlier one.
 */
package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.Delegates

internal class ViewBinder(private val view: View) {

    private var dataOwner: ViewDataLifecycleOwner? by Delegates.observable(null) { _, oldValue, _ ->
        oldValue?.destroy()
    }

    private var observer: Observer<LifecycleOwner>? by Delegates.observable(null) { _, oldValue, newValue ->
        oldValue?.also { view.exposureLifecycleOwnerLiveData.removeObserver(it) }
        newValue?.also { view.exposureLifecycleOwnerLiveData.observeForever(it) }
    }

    fun bind(block: View.(LifecycleOwner) -> Unit) {
        this.dataOwner = null
        this.observer = Observer { lifecycleOwner: LifecycleOwner? ->
            this.dataOwner = null
            // When the owner is null, dataOwner stays cleared, so the old owner is destroyed and
            // the block does not run.
            if (lifecycleOwner == null) return@Observer
            val newOwner = ViewDataLifecycleOwner(lifecycleOwner).also { this.dataOwner = it }
            this.view.block(newOwner)
        }
    }
}
