/*
 * Makes the LiveData setters public so callers outside the class can set or post values. An
 * instance can also act as a read-write delegated property, and assigning that property calls
 * setValue.
 */
package com.ctrip.ibu.myctrip.util.livedata

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 可修改的 [SafelyLiveData]，可作为委托属性使用。
 */
@Suppress("MemberVisibilityCanBePrivate")
open class SafelyMutableLiveData<T>(value: T) : SafelyLiveData<T>(value),
    ReadWriteProperty<Any?, T>{

    /**
     * LiveData#postValue
     */
    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        this.setValue(value)
}
