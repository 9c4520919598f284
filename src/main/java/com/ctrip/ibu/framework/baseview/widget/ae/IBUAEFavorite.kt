/*
 * Wraps a Lottie favorite animation: the init block loads the asset pair, favorite plays it, and
 * cancelFavorite resets it.
 */
package com.ctrip.ibu.framework.baseview.widget.ae

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil

class IBUAEFavorite @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        // Both the regular and the _dark asset names are handed to IBULoadingUtil in one call.
        IBULoadingUtil.setAnimation(this, EMPTY_PAGE_JSON, EMPTY_PAGE_JSON_DARK)
    }

    /**
     * 收藏
     */
    fun favorite() {
        playAnimation()
    }

    /**
     * 取消收藏
     */
    fun cancelFavorite() {
        // Jumps straight to the first frame without animating, so unfavoriting shows no
        // transition.
        progress = 0f
    }

    companion object {
        const val EMPTY_PAGE_JSON = "ibu_ae_favorite.json"
        const val EMPTY_PAGE_JSON_DARK = "ibu_ae_favorite_dark.json"
    }

}
