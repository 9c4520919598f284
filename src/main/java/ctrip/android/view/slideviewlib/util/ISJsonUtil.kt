package ctrip.android.view.slideviewlib.util

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature

/**
 * JSON for the captcha models (their public fields), as JsonUtils does for the V2 ones. A text
 * that does not parse gives null.
 */
object ISJsonUtil {

    @JvmStatic
    fun toJson(obj: Any?): String {
        return JSON.toJSONString(obj, SerializerFeature.DisableCheckSpecialChar)
    }

    @JvmStatic
    fun <T> parse(str: String?, cls: Class<T>): T? {
        if (str.isNullOrBlank()) return null
        return try {
            JSON.parseObject(str, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
