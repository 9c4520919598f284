package com.eltatro.base.environment

/**
 * 堡垒环境的服务集群；NONE 表示不指定
 */
enum class TPEnvRegion(val code: String) {
    NONE("");

    companion object {
        /** Entries read "NAME:code"; the picker keeps the part after the first colon. */
        @JvmStatic
        fun regionList(): List<String> = values().map { "${it.name}:${it.code}" }
    }
}
