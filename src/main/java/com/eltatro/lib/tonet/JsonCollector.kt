/*
 * Flow collector type that receives JSONObject values through emit.
 */
package com.eltatro.lib.tonet

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.flow.FlowCollector

class JsonCollector(

) : FlowCollector<JSONObject> {
    override suspend fun emit(value: JSONObject) {
    }

}
