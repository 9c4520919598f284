/*
 * Open ViewPager built on RtlViewPager, constructed with a context and optional XML attributes.
 */
package com.ctrip.basecomponents.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.framework.baseview.widget.viewpager.RtlViewPager

open class BaseCompViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RtlViewPager(context, attrs)
