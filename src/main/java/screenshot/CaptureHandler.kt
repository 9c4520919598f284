package screenshot

import android.app.Activity

/**
 * 截图处理器基类
 */
abstract class CaptureHandler {
    /**
     * Fixed per handler when it is constructed; ScreenShotCapture passes "TPCommonCapture" here.
     */
    private val key: String

    /**
     * 构造函数
     * @param key 处理器标识符
     */
    constructor(key: String) {
        this.key = key
    }

    /**
     * 判断是否可以处理当前截图
     * @param activity 当前 Activity
     * @return true 表示可以处理
     */
    abstract fun canCapture(activity: Activity): Boolean

    /**
     * 处理截图
     * @param activity 当前 Activity
     * @param imagePath 截图文件路径
     */
    abstract fun capture(activity: Activity, imagePath: String)

    /**
     * 截图处理完成后的回调
     * @param activity 当前 Activity
     * @param imagePath 截图文件路径
     */
    abstract fun onCaptured(activity: Activity, imagePath: String?)
}
