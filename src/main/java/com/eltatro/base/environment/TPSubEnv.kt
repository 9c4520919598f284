package com.eltatro.base.environment

/**
 * FAT 子环境；code 是保存下来的小写名称
 */
enum class TPSubEnv(val code: String) {
    FAT20("fat20"), FAT22("fat22"), FAT72("fat72");

    companion object {
        /** Constant names; the pickers save them lowercased, which gives the code. */
        @JvmStatic
        fun subEnvList(): List<String> = values().map { it.name }

        @JvmStatic
        fun toStringList(): List<String> = subEnvList()
    }
}
