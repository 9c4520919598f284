/*
 * Suspending helpers request runtime permissions. Each first runs a caller-supplied test, and only
 * if that fails adds a temporary PermissionLauncherFragment to the activity, waits for it to reach
 * CREATED, launches its launcher and returns the result. The fragment is removed in a finally
 * block, so it is taken away even when the coroutine is cancelled or the launch throws. Every
 * function first hands its arguments and a numeric id to PatchProxy.proxy, and returns that result
 * instead of running its body whenever the result reports isSupported.
 */
package com.ctrip.ibu.framework.common.util

import android.content.Context
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Delegates to the host activity, and requireActivity throws if the fragment is not attached.
 */
suspend fun Fragment.askPermission(
        permission: String,
        hasPermission: Context.(String) -> Boolean = { isPermissionGranted(permission) }
):Boolean{val patchResult = PatchProxy.proxy(arrayOf(this,permission,hasPermission,),null, changeQuickRedirect,true,14348, arrayOf(Fragment::class.java,String::class.java,Function2::class.java)); if(patchResult.isSupported){ return patchResult.result as Boolean}

    return requireActivity().askPermission(permission, hasPermission)
}

suspend fun FragmentActivity.askPermission(
        permission: String,
        hasPermission: Context.(String) -> Boolean = { isPermissionGranted(permission) }
):Boolean{val patchResult = PatchProxy.proxy(arrayOf(this,permission,hasPermission,),null, changeQuickRedirect,true,14350, arrayOf(FragmentActivity::class.java,String::class.java,Function2::class.java)); if(patchResult.isSupported){ return patchResult.result as Boolean}

    // If the permission is already granted, this returns without adding a fragment or prompting
    // the user.
    if (hasPermission(this, permission)) {
        return true
    }
    // A headless fragment hosts the launcher for the duration of the request
    val tag = PermissionLauncherFragment.generateTag()
    val fragment = PermissionLauncherFragment()
    // commitAllowingStateLoss lets the add go through even after state is saved, but the commit is
    // asynchronous, which is why the fragment is awaited below.
    supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .commitAllowingStateLoss()

    return try {
        // The launcher is used only once the fragment is at least CREATED.
        fragment.awaitAtLeast(Lifecycle.State.CREATED)
        fragment.permissionLauncher.launch(permission)!!
    } finally {
        supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
    }
}

suspend fun FragmentActivity.askPermissions(
        permissions: Array<String>,
        hasPermissions: Context.(Array<String>) -> Boolean = { it.all { p -> isPermissionGranted(p) } }
):Map<String,Boolean>{val patchResult = PatchProxy.proxy(arrayOf(this,permissions,hasPermissions,),null, changeQuickRedirect,true,14352, arrayOf(FragmentActivity::class.java,Array<String>::class.java,Function2::class.java)); if(patchResult.isSupported){ return patchResult.result as Map<String,Boolean>}

        if (hasPermissions(this, permissions)) {
        // Every requested name maps to true. With the default test, an empty array also lands
        // here, since all() over no elements is true.
        return permissions.associateWith { true }
    }
    // A headless fragment hosts the launcher for the duration of the request
    val tag = PermissionLauncherFragment.generateTag()
    val fragment = PermissionLauncherFragment()
    supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, tag)
            .commitAllowingStateLoss()
    return try {
        fragment.awaitAtLeast(Lifecycle.State.CREATED)
        fragment.permissionsLauncher.launch(permissions)!!
    } finally {
        supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
    }
}

/**
 * Only PERMISSION_GRANTED counts as granted, so either denial result PermissionChecker can return,
 * including an app-op denial, yields false.
 */
fun Context.isPermissionGranted(permission: String) : Boolean{val patchResult = PatchProxy.proxy(arrayOf(this,permission,),null, changeQuickRedirect,true,14347, arrayOf(Context::class.java,String::class.java)); if(patchResult.isSupported){ return patchResult.result as Boolean}

        return PermissionChecker.checkSelfPermission(this,
                permission) == PermissionChecker.PERMISSION_GRANTED
}

/**
 * Passed to every PatchProxy.proxy call in this file, and it starts as null.
 */
private var changeQuickRedirect: ChangeQuickRedirect ?=null
