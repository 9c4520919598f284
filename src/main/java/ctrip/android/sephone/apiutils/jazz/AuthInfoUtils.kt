/*
 * Fills an AuthModel in place with the permission state of the given context, one field per
 * permission, then logs the model as JSON. Most fields get "InUse" when AuthHelper reports the
 * grant and "Denied" otherwise. Contacts and calendar instead get a two-character read/write mask.
 */
package ctrip.android.sephone.apiutils.jazz

import android.content.Context
import com.alibaba.fastjson.JSON
import ctrip.android.sephone.apiutils.auth.AuthHelper
import ctrip.android.sephone.apiutils.auth.AuthModel

object AuthInfoUtils {
    fun getAuthInfo(context: Context, authModel: AuthModel) {
        // The three sensor fields share one check, so they always hold the same value.
        authModel.accelerometer = if (AuthHelper.isSensorsPermissionGranted(context)) "InUse" else "Denied"
        authModel.gyro = if (AuthHelper.isSensorsPermissionGranted(context)) "InUse" else "Denied"
        authModel.stepCounting = if (AuthHelper.isSensorsPermissionGranted(context)) "InUse" else "Denied"
        authModel.audio =
            if (AuthHelper.isRecordAudioPermissionGranted(context)) "InUse" else "Denied"
        authModel.camera = if (AuthHelper.isCameraPermissionGranted(context)) "InUse" else "Denied"
        val address = StringBuilder()
        // Read flag first, then write: both granted gives "rw", read only gives "r-", and neither
        // gives "--".
        address.append(if (AuthHelper.isReadContactsPermissionGranted(context)) "r" else "-")
        address.append(if (AuthHelper.isWriteContactsPermissionGranted(context)) "w" else "-")
        authModel.address = address.toString()
        val calendar = StringBuilder()
        calendar.append(if (AuthHelper.isReadCalendarPermissionGranted(context)) "r" else "-")
        calendar.append(if (AuthHelper.isWriteCalendarPermissionGranted(context)) "w" else "-")
        authModel.calendar = calendar.toString()
        authModel.photo =
            if (AuthHelper.isWriteExternalStoragePermissionGranted(context)) "InUse" else "Denied"
        authModel.location = if (AuthHelper.isLocationPermissionGranted(context)) "InUse" else "Denied"
        // push and remind both come from the notification check, so they never differ.
        authModel.push = if (AuthHelper.isNotificationPermissionGranted(context)) "InUse" else "Denied"
        authModel.remind = if (AuthHelper.isNotificationPermissionGranted(context)) "InUse" else "Denied"
        authModel.fpr = if (AuthHelper.isFingerPrintRegister(context)) "InUse" else "Denied"
        Utils.doDebugLog("getAuthInfo", JSON.toJSONString(authModel))
    }
}
