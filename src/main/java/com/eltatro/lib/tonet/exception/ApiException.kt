package com.eltatro.lib.tonet.exception

/**
 * A request that reached the server but failed: the server's result code and message, or -101
 * for an empty answer.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
