package com.eltatro.base.crn.Base

import com.alibaba.fastjson.JSONObject
import com.facebook.react.bridge.Callback

/**
 * Filename: RNNativeMethod
 * Note:  对 RN 提供一个方法的抽象形式
 */
fun interface RNNativeMethod {
    /**
     * 唯一一个接受参数的方法
     * @param params RN过来的参数
     * @param callback 回调 RN的cb
     */
    fun invoke(params: JSONObject, callback: Callback?)
}
