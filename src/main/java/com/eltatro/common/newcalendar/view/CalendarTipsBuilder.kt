/*
 * Renders the calendar tip area into a LinearLayout supplied by the caller. When tips are present,
 * each strike tip becomes one clickable item in a fading ViewFlipper. When there are no tips, the
 * notice string is shown as one styled text line instead. showTips clears and rebuilds the
 * container on every call. Each item's TipClickListener opens that tip's jumpUrl through
 * UrlRouter2 and then records the click with UbtCollectUtils.
 */
package com.eltatro.common.newcalendar.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ViewFlipper
import app.router.UrlRouter2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.model.business.PreSaleTimeModel
import com.eltatro.common.databinding.CalendarTipsFlipperItemBinding
import com.eltatro.train.R
import ctrip.base.ui.base.widget.CustomLayoutUtils
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import com.bumptech.glide.Glide

object CalendarTipsBuilder {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Fills [tipContainer] with a flipper of clickable tips, or with the plain notice
     * message when there are no tips; hides it when both are empty.
     */
    fun showTips(
        context: Context,
        noticeMessage: String?,
        tips: List<PreSaleTimeModel.StrikeParam>?,
        tipContainer: LinearLayout
    ) {
        // When the proxy result reports isSupported, the whole body is skipped and the method
        // returns at once; the same guard, each with its own number and parameter types, heads
        // every method body of these classes.
        if (PatchProxy.proxy(arrayOf(context, noticeMessage, tips, tipContainer), this, changeQuickRedirect, false, 30629,
                arrayOf(Context::class.java, String::class.java, List::class.java, LinearLayout::class.java)).isSupported) return
        // Cleared first so a repeated call replaces the previous tips or notice instead of
        // appending to them.
        tipContainer.removeAllViews()
        // Hidden only when both inputs are null or empty; an empty notice with non-empty tips
        // still shows the flipper.
        if (noticeMessage.isNullOrEmpty() && tips.isNullOrEmpty()) {
            tipContainer.visibility = View.GONE
            return
        }
        tipContainer.visibility = View.VISIBLE
        // No tips but a notice: one centred 13sp line in a fixed ARGB color, wrapped to its text.
        if (tips.isNullOrEmpty()) {
            val view = TPI18nTextView(context).apply {
                text = noticeMessage
                gravity = Gravity.CENTER
                setFontFamily(with(CustomLayoutUtils) { getString(R.string.font_inter_regular) })
                textSize = 13f
                setTextColor(0xFFF0A818.toInt())
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The 18dp start margin is converted with the application's display metrics,
                    // not the view context's; at density 2.0 that is 36px, and toInt truncates any
                    // fraction.
                    marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                }
            }
            tipContainer.addView(view)
        } else {
            val flipper = ViewFlipper(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                }
                // Auto-start and the explicit startFlipping below apply only for two or more tips,
                // so a single tip stays still; with three tips each is shown for 3000 ms, one full
                // cycle taking 9 s.
                isAutoStart = tips.size > 1
                setFlipInterval(3000)
                inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
                outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
            }
            tips.forEach {
                // Each tip gets its own inflated item, not attached to a parent at inflate time,
                // holding its message, its own click listener and two decoration images loaded
                // through Glide into the left and right icons.
                val binding = CalendarTipsFlipperItemBinding.inflate(LayoutInflater.from(context))
                binding.tipsMessage.setText(it.strikeTip, *arrayOf<Any>())
                binding.root.setOnClickListener(TipClickListener(context, it))
                Glide.with(context).load("https://cdn.example/images/1os3l12000ighjhbn210D.webp").into(binding.ivTipsLeft)
                Glide.with(context).load("https://cdn.example/images/1os3312000ighh13420F8.webp").into(binding.ivTipsRight)
                flipper.addView(binding.root)
            }
            if (tips.size > 1) {
                flipper.startFlipping()
            }
            tipContainer.addView(flipper)
        }
    }

    // Opens the tip's jump url
    class TipClickListener(private val context: Context, private val param: PreSaleTimeModel.StrikeParam) : View.OnClickListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Routes to param.jumpUrl via UrlRouter2, then records the click; the proxy branch also
         * calls collectClick before returning, so the click is recorded on both paths.
         */
        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 30630,
                    arrayOf(View::class.java)).isSupported) { UbtCollectUtils.collectClick(v)
                return }
            UrlRouter2.newBuilder(context).setPage(param.jumpUrl).launch()
            UbtCollectUtils.collectClick(v)
        }
    }
}
