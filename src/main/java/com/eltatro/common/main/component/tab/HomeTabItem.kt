/*
 * Describes one bottom tab: its name, title resource, normal and selected icon resources and
 * colours (grey and blue by default), plus an optional icon animation, badge and trace id. equals
 * and hashCode are written by hand over the same nine properties, so equal items hash alike. The
 * icons, animation and badge are var, so reassigning them on a live item changes its equality and
 * hash.
 */
package com.eltatro.common.main.component.tab

import android.graphics.Color

data class HomeTabItem(
    val name: String,

    val titleResId: Int,

    var normalImage: Int,

    var selectedImage: Int,

    val normalColor: Int = Color.GRAY,

    val selectedColor: Int = Color.BLUE,

    var animation: IconAnimation? = null,

    var badge: Badge? = null,

    val traceId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HomeTabItem) return false

        if (name != other.name) return false
        if (titleResId != other.titleResId) return false
        if (normalImage != other.normalImage) return false
        if (selectedImage != other.selectedImage) return false
        if (normalColor != other.normalColor) return false
        if (selectedColor != other.selectedColor) return false
        // This uses IconAnimation.equals, which ignores isImportantAnimation and notShowUserHead,
        // so items that differ only in those flags compare equal.
        if (animation != other.animation) return false

        if (badge != other.badge) return false
        return traceId == other.traceId
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + titleResId.hashCode()
        result = 31 * result + normalImage.hashCode()
        result = 31 * result + selectedImage.hashCode()
        result = 31 * result + normalColor.hashCode()
        result = 31 * result + selectedColor.hashCode()
        result = 31 * result + (animation?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (traceId?.hashCode() ?: 0)
        return result
    }
}
