/*
 * Six feedback kinds, general and notification, that IBUVibrationManager.vibrationWithType turns
 * into fixed vibration patterns.
 */
package com.ctrip.ctcomponentkit.ibuvibration

@Deprecated("Use ctrip.android.basebusiness.component.vibration.IBUVibrationType instead")
enum class IBUVibrationType {

    //General feedback
    PRIMARY_VIBRATION_LIGHT,
    PRIMARY_VIBRATION_NORMAL,

    //Notification feedback
    NOTIFICATION_VIBRATION_SUCCESS,
    NOTIFICATION_VIBRATION_WARNING,
    NOTIFICATION_VIBRATION_ERROR,
    NOTIFICATION_VIBRATION_MESSAGE

}
