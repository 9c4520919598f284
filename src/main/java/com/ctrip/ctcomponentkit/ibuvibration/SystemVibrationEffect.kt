package com.ctrip.ctcomponentkit.ibuvibration

/**
 * The names match the predefined effects of android.os.VibrationEffect: EFFECT_TICK, EFFECT_CLICK,
 * EFFECT_DOUBLE_CLICK and EFFECT_HEAVY_CLICK. Those effects exist only from API 29.
 */
@Deprecated("Use ctrip.android.basebusiness.component.vibration.SystemVibrationEffect instead")
enum class SystemVibrationEffect {
    // This effect should be used as a baseline for feedback vibrations.
    TICK,
    // This effect should be used as a strong and sharp baseline for feedback vibrations,
    // e.g. for confirmation of pressing a digit on a clock.
    CLICK,
    // This effect should be used as a soft but strong baseline for feedback vibrations,
    // e.g. for dragging through digits in a clock widget.
    DOUBLE_CLICK,
    // This effect should be used as a heavy and sharp baseline for feedback vibrations,
    // or when reinforcement of a particular action is needed. For example, this effect may
    // be used when the user crosses a threshold, like check constraints, or reaches a final
    // state, like stop and fall.
    HEAVY_CLICK
}
