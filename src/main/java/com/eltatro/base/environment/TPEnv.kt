package com.eltatro.base.environment

/**
 * 服务环境
 */
enum class TPEnv {
    FAT, FWS, UAT, BAOLEI, PRD;

    companion object {
        /** Constant names, in declaration order, for the environment pickers. */
        @JvmStatic
        fun envList(): List<String> = values().map { it.name }

        @JvmStatic
        fun toStringList(): List<String> = envList()
    }
}
