/*
 * Turns streams of IbuNetworkResult into LiveData of NetworkResult. Each successful payload is
 * mapped through a caller's Function, and failures pass their error through unchanged. Publisher
 * and Observable sources both reach toLiveData with a converter built by payloadConvert. The
 * Observable overload without a converter delegates to the converting one, using
 * Converters.directConvert. Every function first calls PatchProxy.proxy with the shared
 * changeQuickRedirect, and returns that call's result instead of running its own body whenever
 * isSupported is true.
 */
@file:JvmName("NetworkResultExtensions")

package com.ctrip.ibu.framework.common.arch.network

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import org.reactivestreams.Publisher

import com.ctrip.ibu.framework.common.arch.livedata.Converters
import com.ctrip.ibu.framework.common.arch.livedata.toLiveData
import com.ctrip.ibu.network.IbuNetworkResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.Observable

/**
 * Passed to every PatchProxy.proxy call in this file; nothing here assigns it.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 将NetworkResult中的payload进行映射，NetworkResult中的NetworkError的属性不变
 */
private fun <I, O> Function<I, O>.payloadConvert(): androidx.arch.core.util.Function<IbuNetworkResult<I>, NetworkResult<O>> {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 12754, arrayOf<Class<*>>(Function::class.java))
    if (proxyResult.isSupported) {
        return proxyResult.result as androidx.arch.core.util.Function<IbuNetworkResult<I>, NetworkResult<O>>
    }
    // A new Function is built on each call and captures the receiver, so the caller's mapping is
    // applied later, once per delivered result.
    return object : androidx.arch.core.util.Function<IbuNetworkResult<I>, NetworkResult<O>> {
        override fun apply(result: IbuNetworkResult<I>): NetworkResult<O> {
            val applyResult = PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 12755, arrayOf<Class<*>>(IbuNetworkResult::class.java))
            if (applyResult.isSupported) {
                return applyResult.result as NetworkResult<O>
            }

            // The caller's mapping runs only when isSuccessful is true, so it only ever sees
            // response.payload of a successful result.
            return if (result.isSuccessful) {
                // this@payloadConvert names the receiving Function; a bare apply would resolve
                // against this anonymous object instead.
                val converted = this@payloadConvert.apply(result.response.payload)
                NetworkResult.Success(converted)
            } else {
                // The error object is carried over as is, so observers get the same
                // ibuNetworkError that the network layer produced.
                val error = result.ibuNetworkError
                NetworkResult.Error(error)
            }
        }
    }
}

/**
 * 将ApiCallback转换为对应的LiveData
 *
 * @param convert 将payload从类型I转换为O
 */
fun <I, O> Publisher<IbuNetworkResult<I>>.toNetworkResult(
    convert: Function<I, O>,
    initValue: NetworkResult<out O> = NetworkResult.Loading()
): LiveData<NetworkResult<O>> {

    // initValue is handed to toLiveData unchanged; by default each call creates its own new
    // Loading result.
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, convert, initValue), null, changeQuickRedirect, true, 12748,
        arrayOf<Class<*>>(Publisher::class.java, Function::class.java, NetworkResult::class.java))
    if (proxyResult.isSupported) {
        return proxyResult.result as LiveData<NetworkResult<O>>
    }
    // The Publisher and Observable forms both use payloadConvert, so success and error mapping
    // is the same for either source.
    return this.toLiveData(initValue, convert.payloadConvert())
}

/**
 * 不做类型转换
 */
fun <T> Observable<IbuNetworkResult<T>>.toNetworkResult(
    initValue: NetworkResult<out T> = NetworkResult.Loading()): LiveData<NetworkResult<T>> {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, initValue), null, changeQuickRedirect, true, 12752,
        arrayOf<Class<*>>(Observable::class.java, NetworkResult::class.java))
    if (proxyResult.isSupported) {
        return proxyResult.result as LiveData<NetworkResult<T>>
    }

    // directConvert supplies a mapping between the same payload type T, so this call resolves to
    // the converting Observable overload below and shares its path.
    val function = Converters.directConvert<T>()
    return toNetworkResult(function, initValue)
}

/**
 * 将Observable转换为对应的LiveData
 *
 * @param convert 将payload从类型I转换为O
 */
fun <I, O> Observable<IbuNetworkResult<I>>.toNetworkResult(
    convert: Function<I, O>,
    initValue: NetworkResult<out O> = NetworkResult.Loading()): LiveData<NetworkResult<O>> {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, convert, initValue), null, changeQuickRedirect, true, 12750,
        arrayOf<Class<*>>(Observable::class.java, Function::class.java, NetworkResult::class.java))
    if (proxyResult.isSupported) {
        return proxyResult.result as LiveData<NetworkResult<O>>
    }

    return this.toLiveData(initValue, convert.payloadConvert())
}
