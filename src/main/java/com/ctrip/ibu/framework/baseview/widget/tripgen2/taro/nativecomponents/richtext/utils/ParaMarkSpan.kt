/*
 * Sizes the corner mark's space span to width by height and draws the para-mark drawable in it,
 * with a corner radius of 2.getCtdp().
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp

internal class ParaMarkSpan(width: Int, height: Int) : CustomSpaceSpan(
    width = width,
    height = height,
    image = createParaMarkDrawable(width, height, 2.getCtdp())
)
