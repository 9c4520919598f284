// Stand-in for KOOM's reflection helper (com.kuaishou.koom monitor-base, not served by any
// registry): writes a declared field of the receiver, looked up through its class and superclasses.
@file:JvmName("ReflectKt")

package com.kwai.koom.base

fun Any.setFiledValue(fieldName: String, value: Any?) {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        try {
            val field = cls.getDeclaredField(fieldName)
            field.isAccessible = true
            field.set(this, value)
            return
        } catch (e: NoSuchFieldException) {
            cls = cls.superclass
        }
    }
}
