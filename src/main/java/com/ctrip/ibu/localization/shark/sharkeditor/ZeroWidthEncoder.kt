/*
 * Hides a tag inside text by writing each tag character as 16 zero-width bit characters between
 * START and END markers, and turns such runs back into tag text. encodePluginTranslate wraps the
 * value, with null read as empty, between an encoded opening tag that carries the key and appid
 * and an encoded closing tag. decodePluginTranslate scans the text, decodes each marked run and
 * copies every other character unchanged.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

/**
 * 编辑态标识符:把 <i data-key='..' data-appid='..'>..</i> 标签写成零宽字符,显示时不可见,
 * 解析时还原成标签交给 ITagsParse。每个标签字符按 16 位写成 ZERO(0)/ONE(1),前后用 START/END 包住。
 */
object ZeroWidthEncoder {
    private const val ZERO = '\u200B'
    private const val ONE = '\u200C'
    private const val START = '\u200D'
    private const val END = '\uFEFF'

    private fun encode(text: String): String {
        val sb = StringBuilder().append(START)
        for (c in text) {
            // Most significant bit first: for example, 'A' (65) becomes nine ZERO, one ONE, five
            // ZERO, one ONE.
            for (bit in 15 downTo 0) {
                sb.append(if ((c.code shr bit) and 1 == 1) ONE else ZERO)
            }
        }
        return sb.append(END).toString()
    }

    /**
     * 在 value 前后注入零宽标签
     */
    fun encodePluginTranslate(value: String?, appid: String?, key: String?): String {
        return encode("<i data-key='$key' data-appid='$appid'>") + (value ?: "") + encode("</i>")
    }

    /**
     * 把零宽标签还原为 i 标签;不含零宽标签的文本原样返回
     */
    fun decodePluginTranslate(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == START) {
                val end = text.indexOf(END, i + 1)
                // A START with no END after it makes indexOf return -1, so the START is copied as
                // an ordinary character.
                if (end > i) {
                    val bits = text.substring(i + 1, end)
                    var j = 0
                    // Trailing bits fewer than 16 are dropped.
                    while (j + 16 <= bits.length) {
                        var code = 0
                        for (k in 0 until 16) {
                            // Any character other than ONE counts as a 0 bit.
                            code = (code shl 1) or (if (bits[j + k] == ONE) 1 else 0)
                        }
                        sb.append(code.toChar())
                        j += 16
                    }
                    i = end + 1
                    continue
                }
            }
            sb.append(c)
            i++
        }
        return sb.toString()
    }
}
