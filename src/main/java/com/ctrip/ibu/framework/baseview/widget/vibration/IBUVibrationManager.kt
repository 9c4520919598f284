/*
 * Plays haptic feedback through the device's default vibrator, which is looked up from
 * ContextHolder.sContext on first use and then reused. Every vibrating method cancels the running
 * vibration before it starts a new one. vibrationWithType maps each named feedback type to a fixed
 * effect and logs which path it took; without the amplitude-capable path, it falls back to
 * patternVibration or normalVibration with similar timings. Each method first asks PatchProxy, and
 * a supported result replaces its body. On API levels too old for an effect, a "Not supported"
 * toast is shown instead.
 */
package com.ctrip.ibu.framework.baseview.widget.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType
import com.ctrip.ctcomponentkit.ibuvibration.SystemVibrationEffect
import com.ctrip.ibu.utility.ContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Deprecated("Use ctrip.android.basebusiness.component.vibration.IBUVibrationManager instead")
object IBUVibrationManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * These are the bounds of the clamp in normalVibration. The amplitude arrays in
     * vibrationWithType use the same scale, from 0 (off) to 255 (full).
     */
    private const val AMPLITUDE_MAX_VALUE = 255
    private const val AMPLITUDE_MIN_VALUE = 0

    /**
     * 延迟初始化，首次被访问时才进行实例化和初始化，节省不必要的开销
     */
    private val vibratorDelegate: Vibrator by lazy {
        // This initializer runs once, and lazy keeps its first value, whether that came from the
        // patch proxy or from initializeVibrator. The vibrator getter below still consults the
        // proxy on every access.
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 12359, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) {
            return@lazy patchProxyResult.result as Vibrator
        }
        initializeVibrator()
    }


    private val vibrator: Vibrator
        get() {
            val patchProxyResult =
                PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12352, arrayOf<Class<*>>())
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Vibrator
            }
            return vibratorDelegate
        }

    private fun initializeVibrator(): Vibrator {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12353, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Vibrator
        }
        val vibrator =
            if (isVibrationSupported(Build.VERSION_CODES.S)) {
                val vibratorManager =
                    ContextHolder.sContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                ContextHolder.sContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        return vibrator
    }

    private fun isVibrationSupported(minSdkVersion: Int): Boolean {
        // Returns true when the running SDK is at or above minSdkVersion; for example, it passes
        // for 29 on an API 30 device.
        return Build.VERSION.SDK_INT >= minSdkVersion
    }

    private fun normalVibration(millisecond: Long = 1000L, amplitude: Int = 255) {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOf(millisecond, amplitude), this, changeQuickRedirect, false, 12354,
                arrayOf<Class<*>>(java.lang.Long.TYPE, Integer.TYPE)
            )
        if (patchProxyResult.isSupported) {
            return
        }
        // Cancelling first stops any running pattern, including a repeating one, so the new effect
        // does not stack on the old one.
        vibrator.cancel()
        if (isVibrationSupported(Build.VERSION_CODES.O)) {
            // Amplitude is clamped into 0..255, so 300 becomes 255 and -5 becomes 0. Before API 26
            // (O), amplitude cannot be set and only the duration is used.
            val amplitudeToUse = amplitude.coerceIn(AMPLITUDE_MIN_VALUE, AMPLITUDE_MAX_VALUE)
            vibrator.vibrate(VibrationEffect.createOneShot(millisecond, amplitudeToUse))
        } else {
            vibrator.vibrate(millisecond)
        }
    }

    private fun systemVibration(systemVibrationEffect: SystemVibrationEffect) {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOf(systemVibrationEffect), this, changeQuickRedirect, false, 12357,
                arrayOf<Class<*>>(SystemVibrationEffect::class.java)
            )
        if (patchProxyResult.isSupported) {
            return
        }
        vibrator.cancel()
        // Predefined effects need API 29 (Q); below that, nothing vibrates and a short toast is
        // shown.
        if (isVibrationSupported(Build.VERSION_CODES.Q)) {
            // 系统级振动提示类型
            val vibrationEffect = when (systemVibrationEffect) {
                SystemVibrationEffect.TICK -> {
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
                }

                SystemVibrationEffect.CLICK -> {
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                }

                SystemVibrationEffect.DOUBLE_CLICK -> {
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)
                }

                SystemVibrationEffect.HEAVY_CLICK -> {
                    VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
                }
            }
            vibrator.vibrate(vibrationEffect)
        } else {
            Toast.makeText(ContextHolder.sContext, "Not supported", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Plays a waveform that spends timings[i] milliseconds at amplitudes[i]; repeat is the index
     * to loop back to, and -1 plays once. For example, timings [20,150,20] with amplitudes
     * [178,0,255] give a 20 ms pulse, 150 ms off, then a stronger 20 ms pulse.
     */
    fun patternVibration(timings: LongArray, amplitudes: IntArray, repeat: Int) {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOf(timings, amplitudes, repeat), this, changeQuickRedirect, false, 12356,
                arrayOf<Class<*>>(
                    LongArray::class.java, IntArray::class.java,
                    Integer.TYPE
                )
            )
        if (patchProxyResult.isSupported) {
            return
        }
        vibrator.cancel()
        if (isVibrationSupported(Build.VERSION_CODES.O)) {
            // Arguments that createWaveform rejects, such as arrays of different lengths, are
            // shown as a toast with the exception message instead of being thrown to the caller.
            try {
                val vibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, repeat)
                vibrator.vibrate(vibrationEffect)
            } catch (e: IllegalArgumentException) {
                IBUToastUtil.show(ContextHolder.sContext, e.message.toString())
            } catch (e: Exception) {
                IBUToastUtil.show(ContextHolder.sContext, e.message.toString())
            }
        } else {
            // Waveforms need API 26 (O), so older devices only get a toast.
            IBUToastUtil.show(ContextHolder.sContext, "Not supported")
        }
    }

    /**
     * The direct branch needs API 29 and a vibrator with amplitude control. Otherwise, the same
     * shapes go through patternVibration, which still needs API 26, so below that the five
     * waveform types end in a toast and only MESSAGE vibrates.
     */
    fun vibrationWithType(vibrateType: IBUVibrationType) {
        val patchProxyResult =
            PatchProxy.proxy(
                arrayOf(vibrateType), this, changeQuickRedirect, false, 12358,
                arrayOf<Class<*>>(IBUVibrationType::class.java)
            )
        if (patchProxyResult.isSupported) {
            return
        }
        vibrator.cancel()
        if (isVibrationSupported(Build.VERSION_CODES.Q) && vibrator.hasAmplitudeControl()) {
            val vibrationEffect = when (vibrateType) {
                // Light is one 10 ms pulse at half strength.
                IBUVibrationType.PRIMARY_VIBRATION_LIGHT -> {
                    VibrationEffect.createWaveform(
                        longArrayOf(10L),
                        intArrayOf(128), -1
                    )
                }

                // One 15 ms pulse at half strength, slightly longer than the light tap.
                IBUVibrationType.PRIMARY_VIBRATION_NORMAL -> {
                    VibrationEffect.createWaveform(
                        longArrayOf(15),
                        intArrayOf(128), -1
                    )
                }

                // A rising double tap: 20 ms at 178, a 150 ms pause, then 20 ms at 255, about 190
                // ms in total.
                IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS -> {
                    VibrationEffect.createWaveform(
                        longArrayOf(20L, 150, 20),
                        intArrayOf(178, 0, 255), -1
                    )
                }

                // Same timing as success with the strengths swapped, so the strong pulse comes
                // first.
                IBUVibrationType.NOTIFICATION_VIBRATION_WARNING -> {
                    VibrationEffect.createWaveform(
                        longArrayOf(20, 150, 20),
                        intArrayOf(255, 0, 178), -1
                    )
                }

                // Four 20 ms pulses separated by 75 ms pauses, with the third strongest, for 305
                // ms in total (4 × 20 + 3 × 75).
                IBUVibrationType.NOTIFICATION_VIBRATION_ERROR -> {
                    VibrationEffect.createWaveform(
                        longArrayOf(20, 75, 20, 75, 20, 75, 20),
                        intArrayOf(178, 0, 178, 0, 255, 0, 127), -1
                    )
                }

                IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE -> {
                    // A single 400 ms pulse at full strength.
                    VibrationEffect.createOneShot(400, 255)
                }
            }
            // trace
            UbtUtil.logDevTrace("IBUVibrationManager", mapOf("vibrateType" to vibrateType, "vibrationSupported" to true))
            // The dev trace above records vibrationSupported as true for this branch and false for
            // the fallback, so logs show which path each device took.
            vibrator.vibrate(vibrationEffect)
        } else {
            // trace
            UbtUtil.logDevTrace("IBUVibrationManager", mapOf("vibrateType" to vibrateType, "vibrationSupported" to false))

            // The fallback repeats the direct shapes, except that the normal tap lasts 20 ms here.
            when (vibrateType) {
                IBUVibrationType.PRIMARY_VIBRATION_LIGHT -> {
                    patternVibration(timings = longArrayOf(10L), amplitudes = intArrayOf(128), repeat = -1)
                }

                IBUVibrationType.PRIMARY_VIBRATION_NORMAL -> {
                    patternVibration(timings = longArrayOf(20L), amplitudes = intArrayOf(128), repeat = -1)
                }

                IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS -> {
                    patternVibration(timings = longArrayOf(20, 150, 20), amplitudes = intArrayOf(178, 0, 255), repeat = -1)
                }

                IBUVibrationType.NOTIFICATION_VIBRATION_WARNING -> {
                    patternVibration(timings = longArrayOf(20, 150, 20), amplitudes = intArrayOf(255, 0, 178), repeat = -1)
                }

                IBUVibrationType.NOTIFICATION_VIBRATION_ERROR -> {
                    patternVibration(timings = longArrayOf(20, 75, 20, 75, 20, 75, 20), amplitudes = intArrayOf(178, 0, 178, 0, 255, 0, 127), repeat = -1)
                }

                IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE -> {
                    // normalVibration clamps the amplitude and drops it before API 26, so this is
                    // the only type that still vibrates below API 26.
                    normalVibration(400, 255)
                }
            }
        }
    }
}
