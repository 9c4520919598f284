/*
 * Accepts only an existing regular file whose header BitmapFactory can read as positive
 * dimensions.
 */
package app.validation

import android.graphics.BitmapFactory
import java.io.File

/** 图片文件校验：通过解码边界信息判断图片有效性 */
class ImageFileValidator : FileValidator {
    override fun accept(file: File): Boolean = isDecodableImage(file)

    private fun isDecodableImage(file: File): Boolean {
        if (!file.exists() || !file.isFile) {
            return false
        }
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, no bitmap is built and only outWidth and outHeight are
        // filled. A failed decode leaves them non-positive.
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth > 0 && options.outHeight > 0
    }
}
