package com.ctrip.ibu.framework.router

/**
 * Error codes carried by router results; msg starts the message each router error gives.
 */
enum class RouterErrorCode(val code: Int, val msg: String) {
    UnknownErrorCode(-1, "unknown router error"),
    URLErrorCode(1, "url error"),
    PageNameErrorCode(2, "page name error"),
    ParametersErrorCode(3, "parameters error"),
    PauseErrorCode(4, "router paused")
}
