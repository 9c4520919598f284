package com.eltatro.base.component.applogo.core

/**
 * Launcher entries the app logo can switch between. alias is the name that remote configs and the
 * debug panel use; aliasName the component's class name; arouterPath the route of the main screen
 * that the entry opens. The app ships one entry: the launch screen.
 */
enum class AppAlias(val alias: String, val aliasName: String, val arouterPath: String) {
    DEFAULT(
        "com.eltatro.common.business.home.activity.LaunchActivity",
        "com.eltatro.common.business.home.activity.LaunchActivity",
        "/common/MainActivity"
    );

    companion object {
        /** The entry with this alias, or DEFAULT when none has it. */
        @JvmStatic
        fun fromName(name: String?): AppAlias = entries.find { it.alias == name } ?: DEFAULT
    }
}
