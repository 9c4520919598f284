/*
 * Pulls parts out of notice text that holds an a tag: the tag's inner text, one attribute's value,
 * or the text before the first "<a". Each helper returns an empty string when nothing matches.
 */
package com.ctrip.ibu.flight.tools.extensions

import java.util.regex.Pattern

/**
 * description: String相关扩展
 */

/**
 * 去除a标签，取出内容
 */
fun String.getLabelContent(): String {
    // Only group 1 of the first match is returned: '<a href="x">Go</a>' gives "Go".
    val pattern = "<.*?\".*?>(.*?)</a>"
    val p = Pattern.compile(pattern)
    val m = p.matcher(this)
    while (m.find()) {
        return m.group(1)
    }
    return ""
}

/**
 * 取出a标签内属性的值
 */
fun String.getLabelParam(param: String): String {
    // param becomes part of the regex, and the first quoted value is returned:
    // getLabelParam("href") on '<a href="x">' gives "x".
    val pattern = "$param=\"(.*?)\""
    val p = Pattern.compile(pattern)
    val m = p.matcher(this)
    while (m.find()) {
        return m.group(1)
    }
    return ""
}

/**
 * 获取notice的title,用于标题
 */
fun String.getNoticeTitle(): String {
    // "Hi <a>…" gives "Hi ". Text with no "<a" is returned whole.
    val index = indexOf("<a")
    var title = this
    title = if (index != -1) {//获取第一个<a 之前的部分
        substring(0, index)
    } else {
        this
    }
    return title
}
