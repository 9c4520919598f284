package com.ctrip.ibu.framework.common.communiaction.request.jsonprocessor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 传输层JSON解析接口
 */
@Deprecated
public interface JsonProcessor {
    /**
     * 将对象序列化为JSON
     *
     * @param object 原对象
     * @return JSON字符串
     */
    String serialize(Object object);

    /**
     * 根据不同type反解析对象
     *
     * @param gsonString JSON字符串
     * @param type       目标类型
     * @param <T>        目标对象类型
     * @return 泛型对象
     */
    <T> T deserialize(String gsonString, Type type);

    <T> T deserialize(Reader reader,Type type);
}
