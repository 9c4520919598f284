package app.pay.http

import android.content.Context

/**
 * Context and code are nullable, and block receives a nullable Int.
 */
interface ErrorCodeHandler {
    /**
     * 处理错误码
     * @param context 上下文
     * @param code 错误码
     * @param block 回调
     */
    fun handleErrorCode(context: Context?, code: Int?, block: (Int?) -> Unit)
}
