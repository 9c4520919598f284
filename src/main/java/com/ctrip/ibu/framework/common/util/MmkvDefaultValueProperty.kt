/*
 * A delegate that never reads null. Storage goes to an MmkvProperty built from the same domain,
 * key producer and types. A null read returns defaultValue, and writes pass straight through to
 * the inner delegate.
 */
package com.ctrip.ibu.framework.common.util

import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class MmkvDefaultValueProperty<T : Any>(
    domain: String,
    keyProducer: () -> String,
    valueType: KClass<T>,
    gsonTypeToken: TypeToken<T>,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {
    private val innerProperty =
        MmkvProperty(domain, keyProducer, valueType, gsonTypeToken)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return innerProperty.getValue(thisRef, property) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        return innerProperty.setValue(thisRef, property, value)
    }
}
