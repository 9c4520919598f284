/*
 * Checks whether the app may post notifications and steers the user toward enabling them.
 * isNotificationEnabled reads the current state. openNotificationSettings opens the app's
 * notification settings screen, and if that launch throws it opens the app details screen instead.
 * checkNotificationPermission combines the two: on API 33 and above it checks POST_NOTIFICATIONS
 * and requests it at runtime, and on older versions it checks the enabled flag and may open
 * settings. The outcome of a runtime request reaches the activity's onRequestPermissionsResult
 * under request code 1, not this method's return value.
 */
package com.eltatro.base.component.notification

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object NotificationHelper {
    private var counter = AtomicInteger(0)

    /**
     * 检查通知权限是否已开启
     * @param context 上下文
     * @return 通知权限是否开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // Any exception from the manager lookup counts as disabled, so callers get false instead
        // of a crash.
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 打开通知权限页面
     * @param activity 触发页面
     */
    fun openNotificationSettings(activity: Activity) {
        // The catch block reuses this same Intent and changes only its action, one extra and its
        // data.
        val intent = Intent()
        try {
            // Both branches set the same action and differ only in the extra keys that carry the
            // package name and uid.
            when {
                // Android 8.0 及以上
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                }
                // Android 8.0 以下
                else -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
            }
            // If no activity resolves the intent, startActivity throws ActivityNotFoundException,
            // which is handled by the catch below.
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果上述方法都失败，跳转到应用设置主页
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("package", activity.packageName)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            // This second launch is not inside a try, so a failure here reaches the caller.
            activity.startActivity(intent)
        }
    }


    // 请求码（可自定义，用于后续判断回调）
    private const val REQUEST_CODE_NOTIFICATION = 1

    /**
     * 检查并适配通知权限（通过布尔值控制是否跳转设置页）
     * @param activity 上下文（用于动态权限请求和跳转设置页）
     * @param silence 是否静默模式（true=仅检查，false=允许跳转设置页开启），仅 Android 12 及以下生效
     * @return
     *         - true：权限已开启，或已发起动态权限请求/已跳转设置页；
     *         - false：权限未开启，且未做引导
     */
    fun checkNotificationPermission(activity: Activity, silence: Boolean): Boolean {
        // 1. Android 13+ 处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // shouldShowRequestPermissionRationale is false before the first request and also
            // after the user chose not to be asked again, so in that second case the request is
            // denied at once while this branch still returns true.
            return when {
                // 已授权
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> true
                // 未授权且不需要解释（直接请求）
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_NOTIFICATION
                    )
                    // true here only means the request was started; the grant or denial arrives
                    // later.
                    true
                }
                // 需要解释时不做处理
                else -> false
            }
        }
        // 2. Android 12 及以下处理
        else {
            // The silence flag is read only on this branch; on API 33 and above it has no effect.
            return if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                true
            } else {
                if (!silence) {
                    openNotificationSettings(activity)
                    // true means the user was sent to settings, not that notifications are enabled
                    // now.
                    true
                } else {
                    false
                }
            }
        }
    }
}
