/*
 * Asks the user at runtime for calendar read and write permissions, showing the same localized
 * explanation text in both explanation slots. The grant result is delivered to the caller's
 * Consumer. The subscription returned by subscribe is not kept, which is why the CheckResult lint
 * warning is suppressed.
 */
package com.ctrip.ibu.flight.tools.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.eltatro.train.R
import io.reactivex.functions.Consumer

object FlightPermissionUtils {
    @JvmStatic
    @SuppressLint("CheckResult")
    fun requestCalendarPermission(activity: Activity, callback: Consumer<RequestPermissionsResult>) {
        IBUPermissions.newInstance(activity)
                .request(
                        shark(R.string.key_flight_permission_explain_calendar),
                        shark(R.string.key_flight_permission_explain_calendar),
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR)
                .subscribe(callback)
    }
}
