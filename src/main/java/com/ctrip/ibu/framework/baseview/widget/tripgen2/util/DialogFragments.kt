/*
 * Helpers that show and remove fragments by tag, each in one transaction. openPage builds the
 * fragment, drops any same-type page under its tag, and adds the new one as a dialog or into a
 * container; closePage and closeSelf remove a page.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal inline fun <reified T : Fragment> FragmentManager.openPage(
    @IdRes containerId: Int,
    tag: String,
    initArgs: Bundle? = null,
    fragmentClass: Class<T> = T::class.java,
    allowStateLoss: Boolean = true
): T {
    // Going through fragmentFactory applies any custom factory set on this manager.
    val fragment = fragmentFactory.instantiate(fragmentClass.classLoader!!, fragmentClass.name) as T
    fragment.arguments = initArgs

    val transaction = beginTransaction()
    // Only a previous page of the same type under this tag is replaced
    val existing = findFragmentByTag(tag) as? T
    if (existing != null) {
        transaction.remove(existing)
    }

    // Dialogs are added without a container, so containerId is ignored for them.
    if (fragment is DialogFragment) {
        transaction.add(fragment, tag)
    } else {
        transaction.add(containerId, fragment, tag)
    }

    // Allowing state loss lets the commit run after state is saved instead of throwing, but the
    // change may then be lost.
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    return fragment
}

internal inline fun <reified T : Fragment> FragmentManager.closePage(
    tag: String,
    allowStateLoss: Boolean = true
) {
    // Does nothing when no fragment of type T has this tag.
    val fragment = findFragmentByTag(tag) as? T ?: return
    val transaction = beginTransaction()
    transaction.remove(fragment)

    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

internal fun Fragment.closeSelf(allowStateLoss: Boolean = true) {
    // Reading parentFragmentManager throws when the fragment is detached; runCatching makes that
    // case a no-op.
    val fragmentManager = runCatching { parentFragmentManager }.getOrNull() ?: return
    val transaction = fragmentManager.beginTransaction()
    transaction.remove(this)

    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
