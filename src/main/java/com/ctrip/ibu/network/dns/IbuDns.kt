package com.ctrip.ibu.network.dns

import okhttp3.Dns

/**
 * Dns 的定义
 */
interface IbuDns : Dns {
    /**
     * 是否启用这个Dns
     */
    fun isEnable() = true

    /**
     * 获取该Dns的描述。
     */
    fun description(): String
}
