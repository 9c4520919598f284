/*
 * Bundles one locale's event data as read-only properties: its name, its greeting lines, an
 * optional assets directory and an optional semi-title.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import java.io.File

data class ActiveEvent(
    /**
     * 关联语言
     */
    val locale: String,
    /**
     * 活动名称
     */
    val name: String,
    /**
     * 欢迎语
     */
    val greetings: List<String>,
    /**
     * 活动资源所在的assets目录
     */
    val assetsDir: File?,
    /**
     * 活动标题
     */
    val semiTitle: String?
)
