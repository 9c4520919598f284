/*
 * Gives IBUPermissions a PermissionsFragment hosted by a given fragment. newInstance runs
 * checkMainThread before constructing. generatePermissionsFragment adds a new PermissionsFragment
 * under PERMISSIONS_TAG and flushes pending transactions, so it is attached when returned. If the
 * activity is destroyed or any step throws, the failure is reported through IbuExceptionHelper and
 * null is returned.
 */
package com.ctrip.ibu.utility.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import kotlin.jvm.JvmStatic

/**
 * 描述:在Fragment中使用的权限申请Fragment
 */
class FragmentPermissions constructor(
        private val activity: FragmentActivity,
        private val fragment: Fragment)
    : IBUPermissions(activity) {

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity, fragment: Fragment): FragmentPermissions {
            checkMainThread()
            return FragmentPermissions(activity, fragment)
        }
    }

    override fun generatePermissionsFragment(): PermissionsFragment? {
        try {
            if (activity.isDestroyed) {
                throw IllegalStateException("activity is destroyed")
            }
            // Using the child manager ties the helper fragment's lifecycle to this fragment rather
            // than to the activity.
            val fm = fragment.childFragmentManager
            return PermissionsFragment().apply {
                // commitAllowingStateLoss lets the add proceed even after the host's state has
                // been saved, where commit would throw.
                fm.beginTransaction().add(this, PERMISSIONS_TAG).commitAllowingStateLoss()
                //立即执行事务，确保PermissionsFragment已被添加
                fm.executePendingTransactions()
            }
        } catch (e: Throwable) {
            // The caught error's message is wrapped in a new IllegalStateException and filed under
            // GroupName.Public with PERMISSIONS_TAG.
            IbuExceptionHelper.boom(ExceptionData
                    .createBuilder(GroupName.Public, PERMISSIONS_TAG)
                    .addException(IllegalStateException("IBUPermissions.getPermissionsFragment failed because ${e.message}"))
                    .get()
            )
        }
        return null
    }
}
