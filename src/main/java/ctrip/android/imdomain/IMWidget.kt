/*
 * Defines hooks to set up IMButton and IMCheckBox widgets and to apply a font style to a TextView;
 * Default leaves buttons and check boxes untouched and handles only bold.
 */
package ctrip.android.imdomain

import android.widget.TextView

import ctrip.android.imdomain.widget.base.IMButton
import ctrip.android.imdomain.widget.base.IMCheckBox

interface IMWidget {
    fun init(button: IMButton)
    fun init(checkBox: IMCheckBox)
    fun setTextStyle(textView: TextView, style: IMFontStyle)
    object Default:IMWidget {
        override fun init(button: IMButton) {
        }

        override fun init(checkBox: IMCheckBox) {
        }

        override fun setTextStyle(textView: TextView, style: IMFontStyle) {
            when(style){
                // Fake bold thickens strokes through the Paint, so no bold typeface is needed;
                // every other style is ignored.
                IMFontStyle.BOLD -> textView.paint.isFakeBoldText = true
                else -> {}
            }
        }

    }

}
