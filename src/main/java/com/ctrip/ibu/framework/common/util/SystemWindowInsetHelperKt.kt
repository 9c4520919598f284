/*
 * Gives each window one insets LiveData, kept as a tag on its content view so every read returns
 * the same instance. It also lets a view run an action on each insets value once
 * exposureLifecycleOwnerLiveData supplies a lifecycle.
 */
package com.ctrip.ibu.framework.common.util

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.annotation.MainThread
import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.eltatro.train.R

private val KEY = R.id.tag_activity_insets_livedata

val Activity.fixedInsetsLiveData: LiveData<Insets>
    get() = window.fixedInsetsLiveData

fun <T : View> T.observeFixedInsets(action: T.(Insets) -> Unit) {
    val isAttached = exposureLifecycleOwnerLiveData

    isAttached.observeForever { lifecycle ->
        if (lifecycle == null) return@observeForever
        val owner = lifecycle.activeWhenCreated() ?: return@observeForever
        // A view whose context is not itself an Activity, such as a ContextWrapper, never receives
        // insets.
        val activity = context as? Activity ?: return@observeForever
        activity.fixedInsetsLiveData.observe(owner, Observer { insets -> this.action(insets) })
    }
}

// One insets LiveData per window, cached as a tag on the content view
@MainThread
val Window.fixedInsetsLiveData: LiveData<Insets>
    get() {
        val contentView = findViewById(android.R.id.content) as View
        // If the tag holds anything other than a LiveData, a new InsetsLiveData is created and
        // replaces it.
        return when (val data = contentView.getTag(KEY)) {
            is LiveData<*> -> data as LiveData<Insets>
            else -> InsetsLiveData(contentView).also {
                contentView.setTag(KEY, it)
            }
        }
    }
