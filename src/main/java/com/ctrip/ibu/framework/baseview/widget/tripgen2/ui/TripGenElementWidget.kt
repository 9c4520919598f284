/*
 * Shows one decorative element from a resource config, either as a looping Lottie animation or as
 * a gif/png loaded through CtripImageLoader. A full-size ImageView and a full-size
 * LottieAnimationView are stacked in this FrameLayout, and each path makes one of them visible and
 * hides the other. The config's type string selects the path. A null config, an unknown type or a
 * load failure falls back to the caller's runnable, or hides the whole widget when no runnable is
 * given.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.ResouresConfig
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.DrawableLoadListener
import java.io.File
import java.io.FileInputStream

class TripGenElementWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(
    context,
    attributeSet,
    defStyle
) {
    private val ivPic: ImageView
    private val lottieView: LottieAnimationView

    /**
     * The ImageView is added first, so the Lottie view draws above it whenever both are visible.
     */
    init {
        ivPic = ImageView(context).also { iv ->
            iv.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            addView(iv)
        }

        // Looping is set once here, so every animation loaded into this view later repeats until
        // it is stopped.
        lottieView = LottieAnimationView(context).also { lav ->
            lav.repeatCount = LottieDrawable.INFINITE
            lav.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            addView(lav)
        }
    }

    fun displayImage(
        config: ResouresConfig?,
        defaultRunnable: Runnable? = null
    ) {
        val type = config?.type

        // A null config also ends up here, because the safe call gives a null type.
        if (type == null) {
            runDefualtOrGone(defaultRunnable)
            return
        }

        when (type) {
            "lottie" -> {
                val path = config.resouresPath
                visibility = VISIBLE
                ivPic.visibility = GONE
                lottieView.visibility = VISIBLE

                // The file path is also passed as Lottie's cache key; an exception thrown while
                // opening the file, such as one for a missing path, goes to the fallback.
                try {
                    lottieView.setAnimation(
                        (FileInputStream(File(config.resouresPath))),
                        path
                    )

                    // Posting defers playback until the view's message queue runs it, after this
                    // call has returned.
                    lottieView.post {
                        lottieView.playAnimation()
                    }
                } catch (th: Throwable) {
                    runDefualtOrGone(defaultRunnable)
                }
            }
            "gif",
            "png" -> {
                val path = config.resouresPath
                displayImage("file://${path}", object : DrawableLoadListener {
                    override fun onLoadingStarted(imageUri: String, view: ImageView) {
                    }

                    override fun onLoadingFailed(imageUri: String, view: ImageView, failReason: Throwable) {
                        runDefualtOrGone(defaultRunnable)
                    }

                    override fun onLoadingComplete(imageUri: String, view: ImageView, loadedImage: Drawable) {
                    }
                })
            }
            "assets_lottie" -> {
                visibility = VISIBLE
                ivPic.visibility = GONE
                lottieView.visibility = VISIBLE
                try {
                    // Picks the asset by the current theme; a null choice throws at !! and is
                    // caught, so it takes the fallback like a missing asset.
                    val path = if (isDarkMode()) {
                        config.dark
                    } else {
                        config.light
                    }!!
                    val stream = context.assets.open(path)
                    lottieView.setAnimation(stream, path)

                    lottieView.post {
                        lottieView.playAnimation()
                    }
                } catch (th: Throwable) {
                    runDefualtOrGone(defaultRunnable)
                }
            }
            else -> {
                runDefualtOrGone(defaultRunnable)
            }
        }
    }

    /**
     * With no runnable the widget becomes GONE, so it takes no space in the layout.
     */
    fun runDefualtOrGone(defaultRunnable: Runnable?) {
        if (defaultRunnable != null) {
            defaultRunnable.run()
        } else {
            this.visibility = GONE
        }
    }

    /**
     * Also serves the gif/png path; it forces the image layer visible and the Lottie layer gone
     * before loading.
     */
    fun displayImage(url: String?, listener: DrawableLoadListener? = null) {
        visibility = View.VISIBLE
        ivPic.visibility = View.VISIBLE
        lottieView.visibility = View.GONE

        // Transparent placeholders for an empty URI, a failure and loading, plus a zero fade, keep
        // anything from flashing; a failed load stays blank unless the listener reacts.
        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        val options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .setTapToRetryEnabled(false)
            .showImageForEmptyUri(transparentDrawable)
            .showImageOnFail(transparentDrawable)
            .showImageOnLoading(transparentDrawable)
            .setFadeDuration(0)
            .build()

        // Memory and disk caching let a repeated path be shown again without reloading it from its
        // source.
        CtripImageLoader.getInstance()
            .displayImage(url, ivPic, options, listener)
    }
}
