/*
 * A completed Result, exposing the produced data value.
 */
package com.ctrip.ibu.framework.common.arch.result

interface Result_Success<out Data, out Error : Throwable> : Result<Data, Error> {
    val data: Data
}
