/*
 * Adds nothing to CustomSpaceSpan; it only gives these spans a type of their own.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

internal class CustomImageViewSpan(width: Int, height: Int): CustomSpaceSpan(width, height) {
}
