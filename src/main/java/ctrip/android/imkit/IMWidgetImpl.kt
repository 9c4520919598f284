/*
 * Implements the IMWidget hooks that IMButton and IMCheckBox call on their delegate, plus a
 * font-style setter for any TextView. Both init methods apply the same look: no added spacing, a
 * 1.1 line-height multiplier and the regular typeface. Each method first consults the patch proxy
 * and returns early when the call is reported as supported.
 */
package ctrip.android.imkit

import android.widget.TextView
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.imdomain.IMFontStyle
import ctrip.android.imdomain.IMWidget
import ctrip.android.imdomain.widget.base.IMButton
import ctrip.android.imdomain.widget.base.IMCheckBox

class IMWidgetImpl : IMWidget {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

    }

    override fun init(button: IMButton) {
        if (PatchProxy.proxy(arrayOf<Any>(button), this, changeQuickRedirect, false, 37137, arrayOf(IMButton::class.java)).isSupported)
            return
        // Adds 0 extra spacing and multiplies line height by 1.1, so a 20 px line becomes 22 px.
        button.setLineSpacing(0F,1.1F)
        button.setTypeface(IbuFontUtils.getRegularTypeface())
    }

    override fun setTextStyle(textView: TextView, style: IMFontStyle) {
        if (PatchProxy.proxy(arrayOf<Any>(textView, style), this, changeQuickRedirect, false, 37139, arrayOf(TextView::class.java, IMFontStyle::class.java)).isSupported)
            return
        // The when covers REGULAR, MEDIUM and BOLD with no else branch, so any new IMFontStyle
        // value needs its own branch here.
        textView.typeface = when (style) {
            IMFontStyle.REGULAR -> IbuFontUtils.getRegularTypeface()
            IMFontStyle.MEDIUM -> IbuFontUtils.getMediumTypeface()
            IMFontStyle.BOLD -> IbuFontUtils.getBoldTypeface()
        }
    }

    override fun init(checkBox: IMCheckBox) {
        if (PatchProxy.proxy(arrayOf<Any>(checkBox), this, changeQuickRedirect, false, 37138, arrayOf(IMCheckBox::class.java)).isSupported)
            return
        checkBox.setLineSpacing(0F,1.1F)
        checkBox.setTypeface(IbuFontUtils.getRegularTypeface())
    }

}
