package com.eltatro.base.common.livedata

/**
 * Whether the app has a started activity (FOREGROUND) or none (BACKGROUND); UNKNOW before the
 * first activity starts.
 */
enum class AppStatus {
    UNKNOW,
    FOREGROUND,
    BACKGROUND
}
