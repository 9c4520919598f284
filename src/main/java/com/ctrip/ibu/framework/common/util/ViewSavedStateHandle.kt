/*
 * Builds a string key that names a view by where it sits in the view hierarchy, and creates
 * saved-state LiveData tied to a view. generatePathKey walks up from the view through its
 * ViewGroup ancestors and asks a feature provider for one segment per level. By default that
 * segment is the child's id. savedStateLiveDataOf wraps the view in ViewSavedStateLiveData, which
 * uses this key. Each function first hands the call to PatchProxy and returns the proxied result
 * whenever it reports the call as supported.
 */
package com.ctrip.ibu.framework.common.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

private val defaultFeatureProvider: (ViewGroup, View) -> String =
    fun(group: ViewGroup, view: View): String {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(group, view), null,
            changeQuickRedirect, true, 14484,
            arrayOf<Class<*>>(
                ViewGroup::class.java,
                View::class.java
            )
        )
        return if (patch.isSupported) {
            patch.result as String
        } else {
            // A view without an id yields View.NO_ID, -1, so siblings that lack ids produce the
            // same segment.
            view.id.toString()
        }
    }

fun View.generatePathKey(
    featureProvider: (ViewGroup, View) -> String = defaultFeatureProvider
): String {

    val patch = PatchProxy.proxy(
        arrayOf<Any>(this, featureProvider), null,
        changeQuickRedirect, true, 14481,
        arrayOf<Class<*>>(
            View::class.java,
            Function2::class.java
        )
    )
    return if (patch.isSupported) {
        patch.result as String
    } else {
        var child: View = this
        var group: ViewGroup? = parent as? ViewGroup

        val path = mutableListOf<String>()

        // The walk stops at the first parent that is not a ViewGroup, so the topmost group's own
        // segment is never added; a detached view gives an empty path.
        while (group != null) {
            // Inserting at index 0 orders segments from root to view: view id 7 in group id 3 in a
            // top group gives ["3","7"].
            path.add(0, featureProvider.invoke(group, child))
            child = group
            group = group.parent as? ViewGroup
        }

        val identity = path.joinToString("-")
        // That example yields "TextView-3-7" for a TextView, using the runtime class name.
        this::class.java.simpleName + "-" + identity
    }

}

@JvmOverloads
fun <T> View.savedStateLiveDataOf(key: String, initValue: T? = null): MutableLiveData<T> {
    val patch = PatchProxy.proxy(
        arrayOf<Any?>(this, key, initValue), null,
        changeQuickRedirect, true, 14479,
        arrayOf(
            View::class.java, String::class.java,
            Any::class.java
        )
    )
    return if (patch.isSupported) {
        patch.result as MutableLiveData<T>
    } else {
        ViewSavedStateLiveData<T>(this, key, initValue)
    }
}
