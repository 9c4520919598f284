/*
 * Accepts a file only when PdfLoader.isValidPdf reports it valid.
 */
package app.validation

import app.util2.PdfLoader
import java.io.File

/**
 * 外部文件校验，交由 PdfLoader 判断
 */
class ExternalFileValidator : FileValidator {
    override fun accept(file: File): Boolean {
        return PdfLoader.isValidPdf(file)
    }
}
