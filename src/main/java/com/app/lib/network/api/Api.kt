package com.app.lib.network.api

/**
 * A service of the back end, named by its service code and method name (sent as
 * "<code>/json/<name>").
 */
data class Api(val code: Int, val name: String)
