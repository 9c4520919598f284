/*
 * Reports an image save's outcome: the written file, which can be null, or a failure message.
 */
package com.eltatro.base.util.util

import java.io.File

interface SaveImageCallBack {
    fun onSuccess(file: File?)
    fun onFailed(result: String?)
}
