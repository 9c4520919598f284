/*
 * A FileValidator that passes every file, even a missing one, without looking at it.
 */
package app.validation

import java.io.File

/** 接受所有文件的校验实现 */
class AcceptAllFileValidator : FileValidator {
    override fun accept(file: File): Boolean = true
}
