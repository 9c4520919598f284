package com.eltatro.common.main.component.tab

/**
 * 角标类型密封类
 * @param autoRemove 是否自动移除
 */
sealed class Badge(val autoRemove: Boolean) {

    /** 未读小圆点 */
    class DotBadge(
        val color: Int = 0xFFFF0000.toInt(),
        autoRemove: Boolean = true
    ) : Badge(autoRemove)

    /** 文本角标（直接展示文本）
     * @param text 要展示的文本
     * @param color 文本颜色（默认红色）
     * @param autoRemove 是否自动移除（默认 true）
     */
    class TextBadge(
        val text: String,
        private val color: Int = 0xFFFF0000.toInt(),
        autoRemove: Boolean = true
    ) : Badge(autoRemove)

    /** 消息数角标 */
    class CountBadge protected constructor() : Badge(false) {
        /** 当前消息数（未读数） */
        private var count: Int = 0

        /** 超出此值显示 “max+” */
        private var maxCount: Int = 0

        /**
         * Example: count 120 with maxCount 99 gives "99+", count 5 gives "5", and a count of zero
         * or below gives an empty string.
         */
        val displayText: String
            get() = when {
                count <= 0 -> ""
                count > maxCount -> "$maxCount+"
                else -> count.toString()
            }

        /**
         * This is false for zero or negative counts, which also give an empty displayText.
         */
        fun hasCount(): Boolean = count > 0
    }
}
