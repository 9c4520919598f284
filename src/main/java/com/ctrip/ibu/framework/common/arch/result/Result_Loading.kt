/*
 * A Result still in progress, carrying a text message.
 */
package com.ctrip.ibu.framework.common.arch.result

interface Result_Loading<out Data, out Error : Throwable> : Result<Data, Error> {
    val message: String
}
