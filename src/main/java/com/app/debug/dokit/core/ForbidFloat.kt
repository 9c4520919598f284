package com.app.debug.dokit.core

/**
 * 把此接口加入到activity可以在此activity中禁用除主动attach以外的浮窗
 */
interface ForbidFloat {
}
