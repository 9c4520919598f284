/*
 * Adds lookup helpers to FragmentManager that walk a fragment tree. One finds a fragment by tag at
 * any depth; the others collect fragments that are both visible and resumed, optionally descending
 * into their child managers. Each function first asks PatchProxy, using the shared top-level
 * changeQuickRedirect, and returns the patch result when it is supported, skipping its own body.
 * Child managers are read inside runCatching, so a fragment whose child manager cannot be obtained
 * is skipped rather than failing the whole walk.
 */
package com.ctrip.ibu.utility

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
@SuppressLint("RestrictedApi")
fun FragmentManager.findFragmentByTagRecursively(tag: String?): Fragment? {
    val patch = PatchProxy.proxy(arrayOf(this, tag), null, changeQuickRedirect, true, 18127,
        arrayOf(FragmentManager::class.java, String::class.java))
    if (patch.isSupported) {
        return patch.result as Fragment?
    }


    // A tag match in this manager wins. Otherwise the search goes depth-first through child
    // managers in fragment order, stops at the first hit, and returns null if nothing matches.
    return findFragmentByTag(tag) ?: this.fragments.asSequence()
        .mapNotNull { runCatching { it.childFragmentManager }.getOrNull() }
        .mapNotNull { it.findFragmentByTagRecursively(tag) }
        .firstOrNull()
}

@SuppressLint("RestrictedApi")
fun FragmentManager.findVisibleFragments(): List<Fragment> {
    val patch = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 18128,
        arrayOf(FragmentManager::class.java))
    if (patch.isSupported) {
        return patch.result as List<Fragment>
    }

    val result = ArrayList<Fragment>()

    for (f in fragments) {
        if (f.isActualVisible()) {
            result.add(f)
        }
    }

    return result
}

fun FragmentManager.findVisibleFragmentsRecursively(): List<Fragment> {
    val patch = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 18129,
        arrayOf(FragmentManager::class.java))
    if (patch.isSupported) {
        return patch.result as List<Fragment>
    }

    val result = ArrayList<Fragment>()
    // The order is pre-order: each visible fragment comes before its visible descendants, and the
    // subtrees of hidden fragments are never searched. For example, a visible A with a visible
    // child B and a hidden child C yields [A, B].
    for (f in findVisibleFragments()) {
        result.add(f)

        val manager = runCatching { f.childFragmentManager }.getOrNull()
        if (manager != null) {
            result.addAll(runCatching { manager.findVisibleFragmentsRecursively() }.getOrDefault(emptyList()))
        }
    }

    return result
}

private fun Fragment.isActualVisible(): Boolean {
    val patch = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 18130,
        arrayOf(Fragment::class.java))
    if (patch.isSupported) {
        return patch.result as Boolean
    }

    // Visible alone is not enough; a fragment must also be resumed to count.
    return isVisible && isResumed
}
