package com.ctrip.ibu.localization.l10n.entity

import android.text.SpannableString

/**
 * 这个类可用于设置一些个性化的文字样式，可以从这个属性中知道这个string对应的原始数字是多少，从而可以重新进行格式化
 */
class L10nNumberSpannableString(
        localFormatString: String,
        /**
         * 本地化前的原始数字
         */
        val number: Number
) : SpannableString(localFormatString)
