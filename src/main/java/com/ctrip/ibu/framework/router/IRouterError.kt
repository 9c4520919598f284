/*
 * Contract for router errors: a typed error code plus readable message.
 */
package com.ctrip.ibu.framework.router

/**
 * des:路由错误接口
 */
interface IRouterError {
    fun provideErrorCode(): RouterErrorCode
    fun provideErrorMsg(): String
}
