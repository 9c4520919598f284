package callback

import ctrip.android.pay.businesslib.callback.Result

/**
 * 描述：自定义结果回调
 */
interface ResultCallback<D, T> {
    /**
     * 结果回调
     */
    fun onResult(result: Result<D>?): T?
}
