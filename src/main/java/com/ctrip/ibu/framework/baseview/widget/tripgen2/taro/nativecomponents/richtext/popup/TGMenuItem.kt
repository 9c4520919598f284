package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.popup

import androidx.annotation.StringRes

import com.eltatro.train.R

/**
 * An entry of the selection bubble: its label (a Shark key resource) and its icon-font code.
 * [type] is the name handed back to the page when the entry is tapped.
 */
enum class TGMenuItem(val type: String, @StringRes val textId: Int, @StringRes val codeId: Int) {
    COPY("copy", R.string.tg_menu_copy, R.string.tg_menu_copy_icon),
    ASK_MORE("askMore", R.string.tg_menu_ask_more, R.string.tg_menu_ask_more_icon)
}
