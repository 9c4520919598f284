/*
 * Starts with a required non-null value and casts getValue to the non-null type T, and its setters
 * accept only non-null values.
 */
package com.eltatro.base.ext

import androidx.lifecycle.MutableLiveData

open class NonNullMutableLiveData<T : Any>(value: T) : MutableLiveData<T>(value) {

    override fun getValue(): T {
        return super.getValue() as T
    }

    override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }
}
