/*
 * Each constant carries in [tag] the exact key string, case included, for one rich-text node field
 * or style entry.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

/**
 * Keys of the rich-text nodes and their style entries sent from the Taro page.
 */
enum class TGRichTextTag(val tag: String) {
    TEXT("text"),
    STYLES("styles"),
    START("start"),
    END("end"),
    BOLD("bold"),
    COLOR("color"),
    HIGHLIGHT("highlight"),
    HIGHLIGHT_USER_INFO("highlightUserInfo"),
    BULLET("bullet"),
    UNDERLINE_WIDTH("underlineWidth"),
    UNDERLINE_COLOR("underlineColor"),
    FIRST_LINE_INDENT("firstLineIndent"),
    HEAD_INDENT("headIndent"),
    TAIL_INDENT("tailIndent"),
    PARAGRAPH_SPACING("paragraphSpacing"),
    LINE_SPACING("lineSpacing"),
    CORNER_MARK("cornerMark"),
    CUSTOM_VIEW("customView"),
    /**
     * The custom-view size and info keys are the bare strings width, height and userInfo, without
     * the customView prefix the constant names carry.
     */
    CUSTOM_VIEW_WIDTH("width"),
    CUSTOM_VIEW_HEIGHT("height"),
    CUSTOM_VIEW_USER_INFO("userInfo")
}
