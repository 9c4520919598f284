/*
 * Defines a single-method conversion contract, plus a factory base whose two builder methods
 * return null by default. The policies use one converter for request bodies and one for response
 * bodies.
 */
package com.ctrip.ibu.network.converter;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;

public interface IbuConverter<F, T> {
    T convert(F value) throws Throwable;

    /**
     * Subclasses override only what they support, and a null return means this factory offers no
     * converter of that kind.
     */
    abstract class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Nullable
        public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(Type type) {
            return null;
        }

        @Nullable
        public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
            return null;
        }
    }
}
