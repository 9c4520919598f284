/*
 * Records the state of a set of device permissions and features into the numbered text fields of a
 * PlaceholderInfo, querying DeviceCapabilityChecker afresh for every field, and logs the filled
 * model as JSON at the end; nothing is returned, so callers read the results from the model they
 * passed in.
 */
package deviceinfo

import android.content.Context
import app.permission.DeviceCapabilityChecker
import app.permission.PlaceholderInfo
import com.alibaba.fastjson.JSON
import ctrip.android.sephone.apiutils.jazz.Utils

/**
 * 权限信息收集器
 *
 * 负责收集各种权限状态信息
 * 包括：联系人、日历、存储、相机、通知等
 */
object PermissionInfoCollector {

    /**
     * 填充权限信息到 authModel
     *
     * @param context 上下文
     * @param authModel 权限信息模型
     */
    fun fillAuthInfo(context: Context, authModel: PlaceholderInfo) {
        // Most fields hold one of these two values; the contacts and calendar fields instead hold
        // a two-character read/write string.
        val VALUE_INUSE = "InUse"
        val VALUE_DENIED = "Denied"

        // Use DeviceCapabilityChecker for permission checks
        val checker = DeviceCapabilityChecker

        // Body Sensors
        authModel.setText9(if (checker.hasBodySensorsPermission(context)) VALUE_INUSE else VALUE_DENIED)
        // Text9, Text6 and Text10 all receive the same body-sensors result, each from its own
        // check.
        authModel.setText6(if (checker.hasBodySensorsPermission(context)) VALUE_INUSE else VALUE_DENIED)
        authModel.setText10(if (checker.hasBodySensorsPermission(context)) VALUE_INUSE else VALUE_DENIED)

        // Microphone
        authModel.setText11(if (checker.hasRecordAudioPermission(context)) VALUE_INUSE else VALUE_DENIED)

        // Camera
        authModel.setText3(if (checker.hasCameraPermission(context)) VALUE_INUSE else VALUE_DENIED)

        // Contacts
        authModel.setText1(
            StringBuilder().apply {
                // The first character is r or -, the second w or -; read granted without write
                // gives "r-".
                append(if (checker.hasContactsReadPermission(context)) "r" else "-")
                append(if (checker.hasContactsWritePermission(context)) "w" else "-")
            }.toString()
        )

        // Calendar
        authModel.setText7(
            StringBuilder().apply {
                append(if (checker.hasCalendarReadPermission(context)) "r" else "-")
                // Calendar follows the same scheme, for example "rw" when both are granted.
                append(if (checker.hasCalendarWritePermission(context)) "w" else "-")
            }.toString()
        )

        // Storage
        authModel.setText8(if (checker.hasStorageWritePermission(context)) VALUE_INUSE else VALUE_DENIED)

        // Camera and fingerprint
        authModel.setText4(if (checker.hasCameraAndFingerprint(context)) VALUE_INUSE else VALUE_DENIED)

        // Notifications
        authModel.setText2(if (checker.hasNotificationsEnabled(context)) VALUE_INUSE else VALUE_DENIED)
        // Text2 and Text5 both mirror the notifications check.
        authModel.setText5(if (checker.hasNotificationsEnabled(context)) VALUE_INUSE else VALUE_DENIED)

        // Fingerprint enrolled
        authModel.setText12(if (checker.hasFingerprintEnrolled(context)) VALUE_INUSE else VALUE_DENIED)

        // WiFi feature
        authModel.setText13(if (checker.hasWifiFeature(context)) VALUE_INUSE else VALUE_DENIED)

        // Log the complete model
        Utils.doDebugLog(
            "getAuthInfo",
            JSON.toJSONString(authModel)
        )
    }
}
