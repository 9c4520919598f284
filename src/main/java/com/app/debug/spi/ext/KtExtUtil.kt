package com.app.debug.spi.ext

import java.util.ServiceLoader

object KtExtUtil {

    /**
     * Reified T survives erasure; an empty list means no registered provider.
     */
    inline fun <reified T> getSPImpl(): List<T> {
        return ServiceLoader.load(T::class.java).toList()
    }

}
