package com.eltatro.common.main.component.tab

data class IconAnimation(
    val json: String,
    val autoPlay: Boolean = true,
    val loop: Boolean = false,
    val removeOnEnd: Boolean = true,
    val animation: ((tabView: BottomTabView) -> Unit)? = null,
    val autoRemove: Boolean = true,
    val key: String? = null,
    /** Marks an animation the caller holds important (the account energy one); kept with it. */
    val isImportantAnimation: Boolean = false,
    /** Whether the account tab hides the user's head image while this plays; kept with it. */
    val notShowUserHead: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconAnimation) return false

        if (json != other.json) return false
        if (autoPlay != other.autoPlay) return false
        if (loop != other.loop) return false
        if (removeOnEnd != other.removeOnEnd) return false
        // Function values have no structural equality, so two instances built with separate
        // lambdas are unequal even when every other field matches.
        if (animation != other.animation) return false
        if (autoRemove != other.autoRemove) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Keep in step with equals; a null animation or key contributes 0.
     */
    override fun hashCode(): Int {
        var result = json.hashCode()
        result = 31 * result + autoPlay.hashCode()
        result = 31 * result + loop.hashCode()
        result = 31 * result + removeOnEnd.hashCode()
        result = 31 * result + (animation?.hashCode() ?: 0)
        result = 31 * result + autoRemove.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }
}
