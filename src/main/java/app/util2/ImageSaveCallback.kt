/*
 * Receives a save's outcome: the written File (null for MediaStore saves) or an error message.
 */
package app.util2

import java.io.File

/**
 * 图片保存回调接口
 */
interface ImageSaveCallback {
    fun onSuccess(file: File?)
    fun onError(error: String?)
}
