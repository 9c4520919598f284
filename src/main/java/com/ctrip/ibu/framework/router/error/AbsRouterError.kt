package com.ctrip.ibu.framework.router.error

import com.ctrip.ibu.framework.router.IRouterError

/**
 * des:路由错误接口
 */
abstract class AbsRouterError : IRouterError
