package ctrip.android.pay.base.util

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 内部错误信息
 */
@Keep
data class NetworkErrorData (
    val errorLevel: CTPayMonitorLevel,
    val desc: String,
    val serverCode: String,
    val shortServerCode: String,
    val whitelist: ArrayList<Int>? = null //可选入参
): Serializable
