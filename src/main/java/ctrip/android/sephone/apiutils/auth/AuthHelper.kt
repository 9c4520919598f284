/*
 * Answers yes-or-no questions about the app's runtime permissions and device state for a given
 * Context. Every method follows one sequence. AppMethodBeat.i opens a traced span, then
 * PatchProxy.proxy with the shared changeQuickRedirect is asked first, and its Boolean is returned
 * when isSupported. Otherwise the local check runs, and AppMethodBeat.o closes the span with the
 * same id before returning. Most checks compare ContextCompat.checkSelfPermission against
 * PERMISSION_GRANTED. Location also depends on PermissionManager, fingerprint on the Android
 * version and FingerprintManager, and notifications on NotificationManagerCompat.
 */
package ctrip.android.sephone.apiutils.auth

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.sephone.apiutils.permission.PermissionManager

object AuthHelper {
    /**
     * A single static field that every method in this object passes to PatchProxy.proxy as the
     * patch hook.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 判断摄像头权限是否打开
     *
     * @param context
     * @return true 为打开, false为关闭
     */
    fun isCameraPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90907)
        // Because let is inline, the return statements inside it return from
        // isCameraPermissionGranted itself, not just from the lambda. The outer return therefore
        // never receives a value from the block.
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26017, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                // The cast assumes the patch returns a Boolean; apply closes the traced span and
                // still yields that Boolean.
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90907)
                }
            }
            // Only an exact match with PERMISSION_GRANTED counts, so PERMISSION_DENIED or any
            // other code gives false.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
            // o must run before every return; skipping it on any path would leave the span opened
            // by i unclosed.
            AppMethodBeat.o(90907)
            return granted
        }
    }

    /**
     * 读取通讯录权限是否打开
     *
     * @param context
     * @return true 为打开, false为关闭
     */
    fun isReadContactsPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90904)
        // Follows the same sequence as the camera check, but for READ_CONTACTS.
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26014, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90904)
                }
            }
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90904)
            return granted
        }
    }

    /**
     * 写入通讯录权限是否打开
     *
     * @param context
     * @return true 为打开, false为关闭
     */
    fun isWriteContactsPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90905)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26015, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90905)
                }
            }
            // Read and write contacts are checked by separate methods, so READ_CONTACTS can be
            // granted while this one returns false.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90905)
            return granted
        }
    }

    /**
     * 录音权限是否打开
     *
     * @param context
     * @return true 为打开, false为关闭
     */
    fun isRecordAudioPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90906)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26016, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90906)
                }
            }
            // Checks only the RECORD_AUDIO grant; nothing here asks whether a microphone is
            // present.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90906)
            return granted
        }
    }

    /**
     * 身体传感器权限是否打开
     *
     * @param context
     * @return true 為開啟, false 為不開啟
     */
    fun isSensorsPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90908)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26018, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90908)
                }
            }
            // Checks only the BODY_SENSORS grant; the result says nothing about which sensors the
            // device has.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.BODY_SENSORS) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90908)
            return granted
        }
    }

    /**
     * カレンダー利用許可
     *
     * @param context
     * @return true 為開啟, false 為不開啟
     */
    fun isReadCalendarPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90909)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26019, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90909)
                }
            }
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90909)
            return granted
        }
    }

    /**
     * カレンダー書き込み許可
     *
     * @param context
     * @return true 為開啟, false 為不開啟
     */
    fun isWriteCalendarPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90910)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26020, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90910)
                }
            }
            // WRITE_CALENDAR is checked independently of READ_CALENDAR, so the two methods can
            // disagree.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90910)
            return granted
        }
    }

    /**
     * 外部ストレージ書き込み許可
     *
     * @param context
     * @return true 為開啟, false 為不開啟
     */
    fun isWriteExternalStoragePermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90911)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26021, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90911)
                }
            }
            // Checked as-is with no Android version branch, so the result is whatever
            // checkSelfPermission reports on the running version.
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
            AppMethodBeat.o(90911)
            return granted
        }
    }

    /**
     * 位置情報の利用許可（位置情報サービスも有効であること）
     *
     * @param context
     * @return true 為開啟, false 為不開啟
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90912)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26022, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90912)
                }
            }
            // Both conditions must hold. && short-circuits, so isLocationProviderEnabled is not
            // called when the permission is missing. For example, a granted permission with the
            // provider off gives false.
            val granted = PermissionManager.isLocationPermissionGranted(context) &&
                    PermissionManager.isLocationProviderEnabled(context)
            AppMethodBeat.o(90912)
            return granted
        }
    }

    /**
     * 指紋が登録されているか
     *
     * @param context
     * @return true 為已登録, false 為未登録
     */
    fun isFingerPrintRegister(context: Context): Boolean {
        AppMethodBeat.i(90914)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26024, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90914)
                }
            }
            // FingerprintManager exists only from API 23 (M), so older versions return false
            // without touching it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                AppMethodBeat.o(90914)
                return false
            }
            // getSystemService can return null when the service is absent. The elvis operator
            // turns that into false, so such a device reports no enrolled fingerprints.
            val registered = context.getSystemService(
                    FingerprintManager::class.java
            )?.hasEnrolledFingerprints() ?: false
            AppMethodBeat.o(90914)
            return registered
        }
    }

    /**
     * 通知の利用許可
     *
     * @param context
     * @return true 為開啟, false 為不開啟
     */
    fun isNotificationPermissionGranted(context: Context): Boolean {
        AppMethodBeat.i(90913)
        return PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 26023, arrayOf<Class<*>>(Context::class.java), Boolean::class.java).let {
            if (it.isSupported) {
                return (it.result as Boolean).apply {
                    AppMethodBeat.o(90913)
                }
            }
            // Reads whether notifications are enabled for this app through
            // NotificationManagerCompat rather than checkSelfPermission, so the user's
            // notification setting for the app decides the result.
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            AppMethodBeat.o(90913)
            return enabled
        }
    }
}
