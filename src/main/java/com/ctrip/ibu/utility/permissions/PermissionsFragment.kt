/*
 * A retained fragment with no UI that issues runtime permission requests and delivers each answer
 * to a PublishSubject registered under the permission's name. Callers register subjects with
 * setSubjectForPermission first, then call requestPermissions, which snapshots the rationale flags
 * before the system dialog. The system callback reads grant state and fresh rationale flags, pairs
 * them with that snapshot, and emits one PermissionResult per permission before completing and
 * unregistering its subject. Permissions in the callback with no registered subject are logged and
 * skipped.
 */
package com.ctrip.ibu.utility.permissions

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.subjects.PublishSubject

/**
 * Used internally to invoke the new Android Marshmallow permissions methods.
 */
internal class PermissionsFragment : Fragment() {

    /**
     * One pending subject per permission name; registering the same name again replaces the
     * earlier subject.
     */
    private val subjects = HashMap<String, PublishSubject<PermissionResult>>()

    /**
     * Rationale flags captured just before the request, kept until the next callback reads them.
     */
    private var tempShouldShowRationaleArray: BooleanArray? = null

    private fun getGrantedArray(permissions: Array<out String>): BooleanArray {
        val grantedList = permissions.map { permission ->
            activity?.let { ContextCompat.checkSelfPermission(it, permission) } ==
                    PackageManager.PERMISSION_GRANTED
        }

        return grantedList.toBooleanArray()
    }

    private fun getShouldShowRationaleArray(permissions: Array<out String>): BooleanArray {
        val shouldShowRationaleList = permissions.map { permission ->
            activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false
        }

        return shouldShowRationaleList.toBooleanArray()
    }

    private fun getTempShouldShowRationaleArray(): BooleanArray? {
        val array = tempShouldShowRationaleArray
        // Clears the snapshot after reading so a later callback cannot reuse stale flags.
        if (null != array) {
            tempShouldShowRationaleArray = null
        }

        return array
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the subjects map, across configuration changes so the
        // result still reaches the registered subjects.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Callbacks for any other request code are ignored.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            tracePermissionsRequestResult()
            val granted = getGrantedArray(permissions)
            val posteriorShouldShowRationale = getShouldShowRationaleArray(permissions)
            // With no pending snapshot every before-request flag defaults to false, sized to match
            // permissions.
            val priorShouldShowRationale = getTempShouldShowRationaleArray() ?: BooleanArray(permissions.size) { false }

            onRequestPermissionsResult(permissions, granted, posteriorShouldShowRationale, priorShouldShowRationale)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun requestPermissions(permissionArray: Array<out String>) {
        log4Permissions.d("requestPermissionsFromFragment " + permissionArray.joinToString(", "))
        traceRequestPermissions()

        // Must be read before asking, since answering the dialog can change what
        // shouldShowRequestPermissionRationale returns.
        tempShouldShowRationaleArray = getShouldShowRationaleArray(permissionArray)
        @Suppress("UNCHECKED_CAST")
        requestPermissions(permissionArray as Array<String>, PERMISSIONS_REQUEST_CODE)
    }

    internal fun setSubjectForPermission(
        permission: String,
        subject: PublishSubject<PermissionResult>
    ): PublishSubject<PermissionResult>? {
        // Returns the subject previously stored for this name, or null if none.
        return subjects.put(permission, subject)
    }

    private fun onRequestPermissionsResult(
        permissions: Array<out String>,
        granted: BooleanArray,
        posteriorShouldShowRationale: BooleanArray,
        priorShouldShowRationale: BooleanArray
    ) {
        // granted and both rationale arrays are indexed in step with permissions.
        for (i in permissions.indices) {
            log4Permissions.d("onRequestPermissionsResult  " + permissions[i])
            val subject = subjects[permissions[i]]
            if (subject == null) {
                // No pending request was registered for this permission
                log4Permissions.e("PermissionsFragment.onRequestPermissionsResult invoked but didn't find the corresponding permission request.")
                continue
            }
            // Removed before emitting so each subject receives exactly one result followed by
            // completion.
            subjects.remove(permissions[i])

            subject.onNext(
                PermissionResult(
                    permissions[i],
                    granted[i],
                    posteriorShouldShowRationale[i],
                    priorShouldShowRationale[i]
                )
            )
            subject.onComplete()
        }
    }

    companion object {

        /**
         * Identifies this fragment's requests in onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_CODE = 42
    }
}
