/*
 * Wraps a lifecycle-bound coroutine scope around request building, so callers can fetch typed
 * results in one call. Each get variant builds a request for the reified type T, applies
 * mDefaultConfig and then the caller's optional config, attaches the params and awaits the result.
 * The variants differ in two ways: the target is either a path string or an Api, and they either
 * suspend directly or return a Deferred from async in this scope. The Nullable variants return T?
 * through awaitNullable. launch runs a block on the main dispatcher and calls cancelScope once
 * that job completes.
 */
package com.app.lib.network.scope

import androidx.lifecycle.LifecycleOwner
import com.eltatro.lib.tonet.scope.AndroidScope
import com.app.lib.network.api.Api
import com.app.lib.network.config.ZTHttpConfig
import com.app.lib.network.core.await
import com.app.lib.network.core.awaitNullable
import com.app.lib.network.request.ZTRequest
import com.app.lib.network.utils.JSONBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Doc：网络协程请求
 */
open class NetScope(lifecycleOwner: LifecycleOwner? = null) : AndroidScope(lifecycleOwner) {

    /**
     * 配置默认的参数
     */
    open val mDefaultConfig:ZTHttpConfig.()->Unit = {

    }

    override fun cancelScope() {
        super.cancelScope()
    }

    /**
     * Starts the request in a child coroutine of this scope and returns the Deferred at once;
     * errors surface when the caller awaits it.
     */
    suspend inline fun <reified T> getAsync(
        path: String,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ) = async {
        // Defaults are applied before the caller's config, so per-call settings come after the
        // shared ones; T::class.java works here because T is reified in this inline function.
        val request = ZTRequest.build(path, T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        request.await()
    }

    suspend inline fun <reified T> getNullableAsync(
        path: String,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ) = async {
        val request = ZTRequest.build(path, T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        request.awaitNullable()
    }

    suspend inline fun <reified T> get(
        path: String,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ): T {
        val request = ZTRequest.build(path, T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        return request.await()
    }

    suspend inline fun <reified T> getNullable(
        path: String,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ): T? {
        val request = ZTRequest.build(path, T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        return request.awaitNullable()
    }

    suspend inline fun <reified T> getAsync(
        api: Api,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ) = async {
        // Api overloads target api.code and api.name instead of a path string.
        val request = ZTRequest.build(api.code, api.name, T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        request.await()
    }

    suspend inline fun <reified T> getNullableAsync(
        api: Api,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ) = async {
        val request = ZTRequest.build(api.code, api.name, T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        request.awaitNullable()
    }

    suspend inline fun <reified T> get(
        api: Api,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ): T {
        val request = ZTRequest.build(api.code, api.name,T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        return request.await()
    }

    suspend inline fun <reified T> getNullable(
        api: Api,
        params: JSONObject,
        noinline config: (ZTHttpConfig.() -> Unit)? = null
    ): T? {
        val request = ZTRequest.build(api.code, api.name,T::class.java)
            .config(mDefaultConfig)
            .config(config)
            .setParams(params)
        return request.awaitNullable()
    }

    open fun launch(
        block: suspend NetScope.() -> Unit
    ) = apply {
        // beforeLaunch runs synchronously on the calling thread, before the coroutine is started.
        beforeLaunch()
        // The block runs on Dispatchers.Main; invokeOnCompletion fires on success, failure or
        // cancellation, and each of these ends in cancelScope.
        launch(Dispatchers.Main) {
            val startTime = System.currentTimeMillis()
            block()
            val endTime = System.currentTimeMillis()
        }.invokeOnCompletion {
            cancelScope()
        }
    }

    fun <T, R> T.map(transform: T.() -> R) = transform(this)
    /**
     * Suspends until the Deferred finishes, then applies transform to its value; a failed Deferred
     * rethrows from await before transform runs.
     */
    suspend fun <T, R> Deferred<T>.map(transform: T.() -> R): R = transform(await())

    fun newParams() = JSONBuilder().get()
}
