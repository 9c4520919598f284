/*
 * Serializable settings for the v2 PDF browser, passed whole as an Intent extra.
 */
package com.eltatro.base.view.pdf.v2

import java.io.Serializable

/**
 * PDF 浏览器配置
 */
data class PdfBrowserConfig(
    val pdfUrl: String,
    val pdfPath: String,
    val title: String,
) : Serializable {
    var disableNFC = false
}
