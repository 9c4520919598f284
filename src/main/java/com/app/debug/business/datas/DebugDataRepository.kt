package com.app.debug.business.datas

/**
 * 数据类接口,该接口只是个标识
 */
interface DebugDataRepository
