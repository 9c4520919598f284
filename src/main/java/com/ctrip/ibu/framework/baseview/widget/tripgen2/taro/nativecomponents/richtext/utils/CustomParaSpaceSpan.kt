package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

internal class CustomParaSpaceSpan(width: Int, height: Int) : CustomSpaceSpan(width, height) {
}
