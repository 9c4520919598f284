/*
 * A failed Result, exposing the Throwable describing the failure.
 */
package com.ctrip.ibu.framework.common.arch.result

interface Result_Error<out Data, out Error : Throwable> : Result<Data, Error> {
    val error: Error
}
