package com.ctrip.ibu.framework.baseview.widget.call.c2b

import com.alibaba.fastjson.parser.DefaultJSONParser
import com.alibaba.fastjson.parser.JSONToken
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer
import ctrip.voip.consultmodel.bee.ConsultItemParam
import ctrip.voip.consultmodel.bee.EmailConsultItemParam
import ctrip.voip.consultmodel.bee.IMConsultItemParam
import ctrip.voip.consultmodel.bee.PstnConsultItemParam
import ctrip.voip.consultmodel.bee.VoIPConsultItemParam
import java.lang.reflect.Type

/**
 * Reads one consult item as the subclass its itemType names, so parseItemData can cast it. An
 * unknown type stays a plain ConsultItemParam and is dropped there.
 */
class ConsultItemDeserializer : ObjectDeserializer {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> deserialze(parser: DefaultJSONParser, type: Type?, fieldName: Any?): T? {
        val json = parser.parseObject() ?: return null
        val itemClass = when (json.getString("itemType")) {
            "VOIP" -> VoIPConsultItemParam::class.java
            "PSTN" -> PstnConsultItemParam::class.java
            "IM" -> IMConsultItemParam::class.java
            "EMAIL" -> EmailConsultItemParam::class.java
            else -> ConsultItemParam::class.java
        }
        return json.toJavaObject(itemClass) as T
    }

    override fun getFastMatchToken(): Int = JSONToken.LBRACE
}
