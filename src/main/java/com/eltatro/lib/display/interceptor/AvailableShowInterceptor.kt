/*
 * Gate in the display interceptor chain: a displayable whose ext supplies an availableShow check
 * that returns false is rejected before later interceptors run, while a null check imposes no
 * restriction.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * @Description 显示环境可用性拦截器，负责显示环境和当前弹窗之间的处理能力
 */
class AvailableShowInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        AppMethodBeat.i(12292)
        val displayable = chain.displayable
        val availableShow = displayable.ext().availableShow

        if (availableShow != null && !availableShow.invoke()) {
            AppMethodBeat.o(12292)
            return false
        }
        val result = chain.proceed(displayable)
        AppMethodBeat.o(12292)
        return result
    }
}
