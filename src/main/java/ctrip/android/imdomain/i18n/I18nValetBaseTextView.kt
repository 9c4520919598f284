/*
 * A Shark-localized TextView that, from every constructor, sets line spacing by the current locale
 * language and applies the regular font style through the IMWidget delegate, and takes its default
 * Shark app id from I18nValetUtil. Because init runs during construction, an override of
 * setTextBold in a subclass runs before that subclass's own properties are initialized.
 */
package ctrip.android.imdomain.i18n

import android.content.Context
import android.util.AttributeSet

import com.ctrip.ibu.localization.shark.widget.I18nTextView

import ctrip.android.imdomain.IMDelegateManager
import ctrip.android.imdomain.IMFontStyle
import ctrip.android.imdomain.IMWidget
import ctrip.android.imlib.sdk.utils.IMLocaleUtil

open class I18nValetBaseTextView : I18nTextView {
    constructor(context: Context):super(context){
        init(context,null)
    }

    constructor(context: Context, attributeSet: AttributeSet?):super(context,attributeSet) {
        init(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet?,d:Int):super(context,attributeSet,d) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val listOf = mutableListOf<String>("ru", "ko")
        val currentLang = IMLocaleUtil.getLocaleLanguage()
        // Russian and Korean get a 1.1 multiplier, every other language 1.15, with no added extra
        // spacing.
        val lineSpacingMultiplier = if (listOf.contains(currentLang)) {
            1.1F
        } else {
            1.15F
        }
        setLineSpacing(0F, lineSpacingMultiplier)

        setTextBold(IMFontStyle.REGULAR)
    }

    override fun defaultSharkApplicationId(): String {
        return I18nValetUtil.getSharkAppId()
    }

    open fun setTextBold(fontStyle: IMFontStyle) {
        // The IMWidget delegate is cached after the first lookup, so every view shares it; with
        // Default only BOLD changes the text.
        IMDelegateManager.get<IMWidget>().setTextStyle(this, fontStyle)
    }
}
