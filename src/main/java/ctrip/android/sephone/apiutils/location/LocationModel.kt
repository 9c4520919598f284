/*
 * Holds one location reading with every value stored as a string, so a missing reading is empty
 * text rather than null. All eight fields start empty, and reset sets each of them back to empty
 * so one instance can be reused for the next reading.
 */
package ctrip.android.sephone.apiutils.location

class LocationModel {
    /**
     * 定位评估值
     */
    var verticalAccuracy: String = ""

    /**
     * 移动速度
     */
    var speed: String = ""

    /**
     * 水平方向精准度，单位m
     */
    var horizontalAccuracy: String = ""

    /**
     * 当前方向，以北为基准方向
     */
    var course: String = ""

    /**
     * 当前纬度
     */
    var latitude: String = ""

    /**
     * 当前经度
     */
    var longitude: String = ""

    /**
     * 定位发生的时间戳，调用 reset 时重置
     */
    var timestamp: String = ""

    /**
     * 海拔，单位：m
     */
    var altitude: String = ""

    fun reset() {
        verticalAccuracy = ""
        speed = ""
        horizontalAccuracy = ""
        course = ""
        latitude = ""
        longitude = ""
        timestamp = ""
        altitude = ""
    }
}
