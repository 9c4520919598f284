/*
 * Fills a tips container for the calendar. It clears the container and hides it when there is
 * neither a notice nor any strike tips. Otherwise it shows the tips in a fading ViewFlipper, or,
 * when there are no tips, the notice as a single orange text line. Each flipper item opens its
 * tip's jumpUrl through the router when tapped and logs the click.
 */
package com.eltatro.common.component.calendar.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.model.business.PreSaleTimeModel
import com.eltatro.common.databinding.CalendarTipsFlipperItemBinding
import com.eltatro.train.R
import ctrip.base.ui.base.widget.CustomLayoutUtils
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import app.router.UrlRouter2
import com.bumptech.glide.Glide

object TipsBuilder {

    fun renderTips(
        context: Context,
        noticeMessage: String?,
        tips: List<PreSaleTimeModel.StrikeParam>?,
        tipContainer: LinearLayout
    ) {
        // Cleared first so that repeated calls replace the old content instead of appending to it.
        tipContainer.removeAllViews()
        if (noticeMessage.isNullOrEmpty() && tips.isNullOrEmpty()) {
            tipContainer.visibility = View.GONE
            return
        }
        tipContainer.visibility = View.VISIBLE

        // Tips take precedence: when the list is non-empty, the notice message is not shown at
        // all.
        if (!tips.isNullOrEmpty()) {
            val flipper = ViewFlipper(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            18f,
                            FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
                }
                // Cycles only when there are at least two tips, showing each for 3000 ms; a single
                // tip stays fixed.
                isAutoStart = tips.size > 1
                flipInterval = 3000
                inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
                outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
            }
            tips.forEach {
                // Inflated without a parent, so each root takes the flipper's default layout
                // params.
                val item = CalendarTipsFlipperItemBinding.inflate(LayoutInflater.from(context))
                item.tipsMessage.setText(it.strikeTip)
                item.root.setOnClickListener(OnTipClickListener(context, it))
                Glide.with(context).load("https://cdn.example/images/tips_left.webp")
                    .into(item.ivTipsLeft)
                Glide.with(context).load("https://cdn.example/images/tips_right.webp")
                    .into(item.ivTipsRight)
                flipper.addView(item.root)
            }
            // Started here as well, because isAutoStart only takes effect once the flipper is
            // attached to a window.
            if (tips.size > 1) {
                flipper.startFlipping()
            }
            tipContainer.addView(flipper)
        } else {
            // The notice gets the same 18dp start margin as the flipper, so both line up.
            val tipsView = TPI18nTextView(context).apply {
                text = noticeMessage
                gravity = Gravity.CENTER
                setFontFamily(CustomLayoutUtils.getString(this, R.string.font_inter_regular))
                textSize = 13f
                setTextColor(0xFFF0A818.toInt())
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            18f,
                            FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
                }
            }
            tipContainer.addView(tipsView)
        }

    }

    private class OnTipClickListener(
        private val context: Context,
        private val param: PreSaleTimeModel.StrikeParam,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens the tip's jumpUrl as a page, then records the click for tracking.
            UrlRouter2.newBuilder(context)
                .setPage(param.jumpUrl)
                .launch()
            UbtCollectUtils.collectClick(v)
        }
    }
}
