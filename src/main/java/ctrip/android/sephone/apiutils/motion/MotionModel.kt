package ctrip.android.sephone.apiutils.motion

class MotionModel {

    /**
     * 陀螺仪原始数据
     */
    var gyroData: StringBuilder? = null

    /**
     * 加速计原始数据
     */
    var accelerationData: StringBuilder? = null

    /**
     * step counter
     */
    var steps: StringBuilder? = null

    /**
     * record current gyro data count
     */
    var gyroDataCount: Int = 0

    /**
     * record current accelerometer data count
     */
    var accelerationDataCount: Int = 0

    /**
     * record current step counter data count
     */
    var stepsCount: Int = 0



    /**
     * Starts a fresh sample. The buffers, null until the first reset, become empty builders, and
     * all counts go back to zero.
     */
    fun reset() {
        gyroData = StringBuilder()
        accelerationData = StringBuilder()
        steps = StringBuilder()
        gyroDataCount = 0
        accelerationDataCount = 0
        stepsCount = 0
    }
}
