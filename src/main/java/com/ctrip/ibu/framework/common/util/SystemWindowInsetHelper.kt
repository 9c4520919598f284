/*
 * Gives each window one shared insets LiveData, stored as a tag on its content view, and lets any
 * view observe it through its Activity. The Activity getter delegates to the Window getter, and
 * observeFixedInsets subscribes once the view's lifecycle owner arrives.
 */
package com.ctrip.ibu.framework.common.util

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.graphics.Insets
import androidx.lifecycle.LiveData
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

val Activity.fixedInsetsLiveData: LiveData<Insets>
    get() {
        AppMethodBeat.i(11994)
        val value = window.fixedInsetsLiveData
        AppMethodBeat.o(11994)
        return value
    }

val Window.fixedInsetsLiveData: LiveData<Insets>
    get() {
        AppMethodBeat.i(11995)
        val view = findViewById<View>(android.R.id.content)
        val liveData: LiveData<Insets>
        // Only the first call on a window creates an InsetsLiveData, and later calls reuse that
        // tagged instance.
        if (view.getTag(KEY) is LiveData<*>) {
            @Suppress("UNCHECKED_CAST")
            liveData = view.getTag(KEY) as LiveData<Insets>
        } else {
            liveData = InsetsLiveData(view)
            view.setTag(KEY, liveData)
        }
        AppMethodBeat.o(11995)
        return liveData
    }


/**
 * 听任意View所在Activity的ContentView的 InsetsLiveData,Activity销毁时自动销毁
 * [action]
 */
fun <T : View> T.observeFixedInsets(action: T.(Insets) -> Unit) {
    AppMethodBeat.i(11993)
    this.getExposureLifecycleOwnerLiveData().observeForever {
        it?.activeWhenCreated()?.apply {
            // A view whose context is not an Activity gets no insets observer.
            val activity = this@observeFixedInsets.context as? Activity
                    ?: return@observeForever
            activity.fixedInsetsLiveData.observe(this) {
                action(this@observeFixedInsets, it)
            }
        }
    }
    AppMethodBeat.o(11993)
}

private val KEY = R.id.tag_activity_insets_livedata
