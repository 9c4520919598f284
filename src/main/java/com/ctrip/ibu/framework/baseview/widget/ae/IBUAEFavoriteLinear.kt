/*
 * Wraps the linear-style Lottie favorite animation, loaded at construction; favorite plays it and
 * cancelFavorite resets it.
 */
package com.ctrip.ibu.framework.baseview.widget.ae

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil

class IBUAEFavoriteLinear @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        // Both the regular and the _dark linear asset names are handed to IBULoadingUtil together.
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
        // Setting progress to zero shows the first frame at once, with no reverse animation.
        progress = 0f
    }

    companion object {
        const val EMPTY_PAGE_JSON = "ibu_ae_favorite_linear.json"
        const val EMPTY_PAGE_JSON_DARK = "ibu_ae_favorite_linear_dark.json"
    }

}
