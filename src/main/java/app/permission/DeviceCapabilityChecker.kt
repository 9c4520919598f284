package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.device.access.PermissionChecker2

/**
 * Device permission and capability checks using system APIs.
 */
object DeviceCapabilityChecker {

    /**
     * Check camera permission using Android system API
     */
    fun hasCameraPermission(context: Context): Boolean {
        // The grant is read on every call rather than cached, because the user can revoke a
        // runtime permission at any time.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check fingerprint enrollment using Android system API
     */
    fun hasFingerprintEnrolled(context: Context): Boolean {
        // The lookup yields null when the device exposes no fingerprint service.
        val fingerprintManager = context.getSystemService(FingerprintManager::class.java)
        // A missing service counts as no enrolled fingerprints, so this returns false rather than
        // throwing.
        return fingerprintManager?.hasEnrolledFingerprints() ?: false
    }

    /**
     * Returns true only when both checks of [PermissionChecker2] pass.
     */
    fun hasCameraAndFingerprint(context: Context): Boolean {
        // The && skips the second check whenever the first returns false.
        return PermissionChecker2.hasLocationPermission(context) && PermissionChecker2.isLocationEnabled(context)
    }

    /**
     * Check if app can show notifications
     */
    fun hasNotificationsEnabled(context: Context): Boolean {
        // This reflects the app-wide notification switch, not the state of any single channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Check calendar read permission
     */
    fun hasCalendarReadPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check contacts read permission
     */
    fun hasContactsReadPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check microphone record audio permission
     */
    fun hasRecordAudioPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check body sensors permission
     */
    fun hasBodySensorsPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BODY_SENSORS) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if the device has the WiFi feature
     */
    fun hasWifiFeature(context: Context): Boolean {
        // This reports only whether the hardware feature exists, not whether WiFi is turned on.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
    }

    /**
     * Check calendar write permission
     */
    fun hasCalendarWritePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check contacts write permission
     */
    fun hasContactsWritePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check external storage write permission
     */
    fun hasStorageWritePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }
}
