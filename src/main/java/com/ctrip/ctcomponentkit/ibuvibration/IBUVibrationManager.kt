/*
 * Plays haptic feedback through the platform Vibrator, choosing between VibrationEffect waveforms
 * and the older duration-only call by SDK level. Every call first cancels any running vibration,
 * then asks isSdkAtLeast, which adds a cached device check against a built-in list and a
 * MobileConfig blacklist to the SDK test. vibrationWithType maps each IBUVibrationType to fixed
 * timing and amplitude arrays. It uses one branch on Android Q and later with amplitude control,
 * and a fallback through patternVibration and vibrateOneShot otherwise.
 */
package com.ctrip.ctcomponentkit.ibuvibration

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect.createOneShot
import android.os.VibrationEffect.createWaveform
import android.os.Vibrator
import android.os.VibratorManager
import ctrip.android.service.mobileconfig.CtripMobileConfigManager

@Deprecated("Use ctrip.android.basebusiness.component.vibration.IBUVibrationManager instead")
class IBUVibrationManager(context: Context) : Application() {

    private val appContext = context

    /**
     * Because the S test goes through isSdkAtLeast, a blacklisted device also takes the
     * VIBRATOR_SERVICE lookup.
     */
    private fun createVibrator(): Vibrator {
        val vibrator = if (isSdkAtLeast(Build.VERSION_CODES.S)) {
            val vibratorManager =
                appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION") (appContext.getSystemService(VIBRATOR_SERVICE) as Vibrator)
        }
        return vibrator
    }

    /**
     * Whether the device brand or manufacturer is Samsung
     */
    private fun isSamsungDevice(): Boolean {
        return Build.BRAND.lowercase().contains("samsung") ||
            Build.MANUFACTURER.lowercase().contains("samsung")
    }

    /**
     * Current mobile version supported
     */
    private fun isSdkAtLeast(minSdkVersion: Int): Boolean {
        // False either below minSdkVersion or when isVibrationSupported rejects the device.
        return SDK_INT >= minSdkVersion && isVibrationSupported()
    }

    /**
     * CAUTION Restrict amplitude between [minAmplitude,maxAmplitude]
     */
    private fun vibrateOneShot(millisecond: Long, amplitude: Int) {
        getVibrator().cancel()
        if (isSdkAtLeast(Build.VERSION_CODES.O)) {
            // Example: an amplitude of 300 becomes 255, and -5 becomes 0.
            val amplitudeIn = amplitude.coerceIn(minAmplitude, maxAmplitude)
            getVibrator().vibrate(
                createOneShot(
                    millisecond,
                    amplitudeIn
                )
            )
        } else {
            @Suppress("DEPRECATION") getVibrator().vibrate(millisecond)
        }
    }

    /**
     * Supported status 1-> support 2-> not support -1-> unknown
     */
    private var supportState = -1

    /**
     * Devices, given as BRAND_SDK_INT, on which vibration is disabled
     */
    private val blackList = listOf("Redmi_30")

    /**
     * Checks the device against the built-in and the MobileConfig blacklists.
     * The result is cached in [supportState].
     */
    private fun isVibrationSupported(): Boolean {

        // Only the first call reads the lists; later calls reuse this instance's cached answer.
        if (supportState != -1) {
            return supportState == 1
        }

        // Example: brand Redmi on SDK 30 gives "Redmi_30", which matches the built-in entry;
        // matching is case-sensitive.
        val id = Build.BRAND + "_" + SDK_INT
        if (blackList.contains(id)) {
            supportState = 2
            return false
        }

        val mobileConfig = CtripMobileConfigManager.getMobileConfigModelByCategory(
            "CTVibrationConfig"
        )
        // A missing config, a null JSON body or no blackList array all leave the device supported.
        if (mobileConfig?.configJSON() != null) {

            val list = mobileConfig.configJSON().optJSONArray("blackList")

            if (list != null) {
                val count: Int = list.length()

                for (index in 0 until count) {
                    // Each entry is cast to String, so a non-string entry throws
                    // ClassCastException.
                    if (id == list[index] as String) {
                        supportState = 2
                        return false
                    }
                }
            }
        }
        supportState = 1

        return true
    }

    /**
     * The Vibrator is looked up on the first vibration and reused after that.
     */
    private val vibratorLazy = lazy { createVibrator() }
    private fun getVibrator(): Vibrator = vibratorLazy.value

    private val maxAmplitude = 255

    private var minAmplitude = 0

    /**
     * Holds timings[i] at amplitudes[i], where 0 means off and repeat -1 plays once. Below Android
     * O or on a blacklisted device it only cancels. Exceptions from createWaveform or vibrate,
     * such as arrays of unequal length, are swallowed, so nothing plays.
     */
    fun patternVibration(timings: LongArray, amplitudes: IntArray, repeat: Int) {
        getVibrator().cancel()
        if (isSdkAtLeast(Build.VERSION_CODES.O))
        {
            try{
                getVibrator().vibrate(createWaveform(timings, amplitudes, repeat))
            } catch (exception: Exception)
            {}

        }
    }

    fun vibrationWithType(vibrateType: IBUVibrationType) {
        getVibrator().cancel()
        // This branch needs Android Q, a supported device and amplitude control; otherwise the
        // fallback below runs with slightly different timings.
        if (isSdkAtLeast(Build.VERSION_CODES.Q) && getVibrator().hasAmplitudeControl()) {
            when (vibrateType) {
                IBUVibrationType.PRIMARY_VIBRATION_NORMAL -> {
                    // One 15 ms pulse at 128, about half of the 255 maximum.
                    getVibrator().vibrate(createWaveform(longArrayOf(15L), intArrayOf(128), -1))
                }
                // A 10 ms pulse, softer on Samsung devices (77 instead of 128).
                IBUVibrationType.PRIMARY_VIBRATION_LIGHT -> {
                    getVibrator().vibrate(
                        createWaveform(
                            longArrayOf(10L),
                            intArrayOf(if (isSamsungDevice()) 77 else 128),
                            -1
                        )
                    )
                }
                // 20 ms at 178, a 150 ms pause given as amplitude 0, then 20 ms at 255; 190 ms in
                // total.
                IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS -> {
                    getVibrator().vibrate(
                        createWaveform(
                            longArrayOf(20L, 150L, 20L),
                            intArrayOf(178, 0, 255),
                            -1
                        )
                    )
                }
                // Success's shape with the strengths swapped, so the stronger pulse comes first.
                IBUVibrationType.NOTIFICATION_VIBRATION_WARNING -> {
                    getVibrator().vibrate(
                        createWaveform(
                            longArrayOf(20L, 150L, 20L),
                            intArrayOf(255, 0, 178),
                            -1
                        )
                    )
                }
                // Four 20 ms pulses split by three 75 ms pauses, 305 ms in total, the third pulse
                // strongest at 255.
                IBUVibrationType.NOTIFICATION_VIBRATION_ERROR -> {
                    getVibrator().vibrate(
                        createWaveform(
                            longArrayOf(20L, 75L, 20L, 75L, 20L, 75L, 20L),
                            intArrayOf(178, 0, 178, 0, 255, 0, 127),
                            -1
                        )
                    )
                }
                IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE -> {
                    getVibrator().vibrate(
                        createOneShot(400, 255)
                    )
                }
            }
        } else {
            // Fallback timings differ: normal lasts 20 ms, success ends with 25 ms and warning
            // starts with 25 ms.
            when (vibrateType) {
                IBUVibrationType.PRIMARY_VIBRATION_NORMAL -> {
                    patternVibration(longArrayOf(20L), intArrayOf(128), -1)
                }
                IBUVibrationType.PRIMARY_VIBRATION_LIGHT -> {
                    patternVibration(
                        longArrayOf(10L), intArrayOf(if (isSamsungDevice()) 77 else 128), -1
                    )
                }
                IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS -> {
                    patternVibration(longArrayOf(20L, 150L, 25L), intArrayOf(178, 0, 255), -1)
                }
                IBUVibrationType.NOTIFICATION_VIBRATION_WARNING -> {
                    patternVibration(longArrayOf(25L, 150L, 20L), intArrayOf(255, 0, 178), -1)
                }
                IBUVibrationType.NOTIFICATION_VIBRATION_ERROR -> {
                    patternVibration(
                        longArrayOf(20L, 75L, 20L, 75L, 20L, 75L, 20L),
                        intArrayOf(178, 0, 178, 0, 255, 0, 127),
                        -1
                    )
                }
                IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE -> {
                    vibrateOneShot(400, 255)
                }
            }
        }
    }
}
