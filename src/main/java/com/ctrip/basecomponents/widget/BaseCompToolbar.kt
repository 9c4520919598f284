/*
 * Toolbar whose context is wrapped in IBUToolbarTheme, so that theme's attributes style it, with
 * toolbarStyle as the default style attribute.
 */
package com.ctrip.basecomponents.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import com.eltatro.train.R

class BaseCompToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.toolbarStyle
) :
    Toolbar(ContextThemeWrapper(context, R.style.IBUToolbarTheme), attrs, defStyle)
