/*
 * Wraps a request's network error so it can be thrown as an exception.
 */
package com.ctrip.ibu.framework.common.coroutines

class IbuRequestException(cause: Throwable?) : Exception(cause)
