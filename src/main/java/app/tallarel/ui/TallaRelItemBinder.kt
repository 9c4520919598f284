/*
 * Fills one goods card's views from a single TallaRelData: label, picture, price or score, rank,
 * subtitle, tags and title. Each section binder shows or hides its own views and, when it shows
 * something, adds one to visibleSectionCount. The two title binders read that count to choose how
 * many lines the title may take. bindScoreAndPrice chooses between the price and score sections
 * from an A/B switch and the item type, then delegates to bindPriceLayout or bindScore. Tags are
 * added later by a Runnable posted to the tag layout, which fits as many as the layout's width
 * allows.
 */
package app.tallarel.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelTagType
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches
import com.ctrip.basecomponents.tallarel.view.widget.hide
import com.ctrip.basecomponents.tallarel.view.widget.show
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory
import com.eltatro.train.R

import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.RoundParams
import ctrip.foundation.util.DeviceUtil

import com.ctrip.basecomponents.utils.ViewHelper

import app.goods.model.TagLabel
import app.goods.model.TallaRelData
import app.util.DisplayOptionsFactory
import app.util.TallaRelHelper

import l2.setTextOrGone

import java.util.Locale

/**
 * Binds one TallaRelData into a goods item's views. visibleSectionCount is only ever
 * incremented, never reset, so the title binders must run after the section binders to see the
 * final count.
 */
class TallaRelItemBinder(private val tallaRelData: TallaRelData) {
    // Number of optional sections shown so far; used to decide how many title lines fit
    private var visibleSectionCount=0

    private fun loadLabelBackground(ctx: Context): Drawable? {
        val drawable = ctx.getDrawable(R.drawable.common_video_goods_goods_label_background)
        tallaRelData.getLabelColor()
        return drawable
    }

    @ColorInt
    private fun labelTextColor(): Int {
        tallaRelData.getLabelColor()
        return Color.WHITE
    }

    /**
     * Status codes are matched ignoring case; a null status code matches neither, so the label is
     * shown.
     */
    private fun isStatus9997() = "9997".equals(tallaRelData.getStatusCode(), true)
    private fun isStatus9998() = "9998".equals(tallaRelData.getStatusCode(), true)

    fun bindGoodsLabel(context: Context, goodsLabelView: TextView) {
        // Status 9998 or 9997 hides the label; otherwise it gets the label background and white
        // text, and its text is set through setTextOrGone.
        if (isStatus9998() || isStatus9997()) {
            goodsLabelView.hide()
        } else {
            goodsLabelView.show()
            goodsLabelView.background = loadLabelBackground(context)
            goodsLabelView.setTextColor(labelTextColor())
            goodsLabelView.setTextOrGone(tallaRelData.getLabel())
        }
    }

    fun bindGoodsPic(goodsPicView: ImageView) {
        // The corner radius is 2 dp converted to pixels for the current screen density, and the
        // image is center-cropped to fill the view.
        val round = RoundParams(DeviceUtil.getPixelFromDip(2f).toFloat(), 0f, 0)
        goodsPicView.scaleType = ImageView.ScaleType.CENTER_CROP
        CtripImageLoader.getInstance().displayImage(
            tallaRelData.getImageUrl(), goodsPicView, DisplayOptionsFactory.roundedOptions(round)
        )
    }

    fun bindPriceLayout(
        goodsPriceLayout: LinearLayout,
        goodsStartPriceView: TextView,
        goodsCurrentPriceView: TextView,
        goodsOriginPriceView: TextView
    ) {
        // The price row counts as one section whether one or both prices are present; with
        // neither, the whole row is hidden and the count is unchanged.
        if (!TextUtils.isEmpty(tallaRelData.currentPrice) || !TextUtils.isEmpty(tallaRelData.originPrice)) {
            goodsPriceLayout.show()
            visibleSectionCount++
            val builder = NumberFormatFactory.currencyBuilder()
                .currencyCode(tallaRelData.currency)
                .minimumFractionDigits(0)
                .maximumFractionDigits(2)
            // Amounts are formatted as currency in tallaRelData.currency with zero to two decimal
            // places, so a whole number shows no decimals.
            if (!TextUtils.isEmpty(tallaRelData.currentPrice)) {
                goodsCurrentPriceView.show()
                // This type check is case-sensitive, unlike the lowercased checks in
                // bindScoreAndPrice, so only exactly "flight" gets the start-price text.
                if ("flight".equals(tallaRelData.type)) {
                    goodsStartPriceView.show()
                    goodsStartPriceView.text =
                        Shark.getStringWithAppid(
                            "37033",
                            R.string.video_goods_card_start_price
                        )
                } else {
                    goodsStartPriceView.hide()
                }
                goodsCurrentPriceView.text =
                    L10nNumberManager.format(tallaRelData.currentPrice?.toDouble() ?: 0.0, builder)

            } else {
                goodsCurrentPriceView.hide()
            }
            if (!TextUtils.isEmpty(tallaRelData.originPrice)) {
                goodsOriginPriceView.show()
                goodsOriginPriceView.text = L10nNumberManager.format(tallaRelData.originPrice?.toDouble() ?: 0.0, builder)
                // Adds strike-through while keeping the other paint flags.
                goodsOriginPriceView.paint.flags = goodsOriginPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                goodsOriginPriceView.hide()
            }
        } else {
            goodsPriceLayout.hide()
        }
    }

    fun bindScoreAndPrice(
        ll_score_layout: LinearLayout,
        tv_video_goods_goods_list_item_score: TextView,
        tv_video_goods_goods_list_item_total_score: TextView,
        tv_video_goods_goods_list_item_comment: TextView,
        ll_goods_price: LinearLayout,
        tv_goods_start_price: TextView,
        tv_goods_current_price: TextView,
        tv_goods_origin_price: TextView
    ) {
        // Under variant B, hotel, flight and train show prices, and district shows the score. Any
        // other type shows prices if either price is set and the score otherwise. The type is
        // lowercased first, so "Hotel" counts as "hotel".
        if (ABTestSwitches.isTjsskVariantB()) {
            when (tallaRelData.type.lowercase(Locale.getDefault())) {
                "hotel", "flight", "train" ->{
                    // When the chosen price section has no prices, bindPriceLayout hides it too,
                    // so neither section is visible.
                    ll_score_layout.setVisibility(View.GONE)
                    bindPriceLayout(
                        ll_goods_price,
                        tv_goods_start_price,
                        tv_goods_current_price,
                        tv_goods_origin_price
                    )
                }
                "district"->{
                    ll_goods_price.setVisibility(View.GONE)
                    bindScore(
                        ll_score_layout,
                        tv_video_goods_goods_list_item_score,
                        tv_video_goods_goods_list_item_total_score,
                        tv_video_goods_goods_list_item_comment
                    )
                }
                else ->{
                    if (!TextUtils.isEmpty(tallaRelData.currentPrice) || !TextUtils.isEmpty(tallaRelData.originPrice)) {
                        ll_score_layout.setVisibility(View.GONE)
                        bindPriceLayout(
                            ll_goods_price,
                            tv_goods_start_price,
                            tv_goods_current_price,
                            tv_goods_origin_price
                        )
                    } else {
                        ll_goods_price.setVisibility(View.GONE)
                        bindScore(
                            ll_score_layout,
                            tv_video_goods_goods_list_item_score,
                            tv_video_goods_goods_list_item_total_score,
                            tv_video_goods_goods_list_item_comment
                        )
                    }
                }
            }

        } else {
            // Outside variant B only flight and train show prices; hotel and district items fall
            // to the score branch.
            if ("flight".equals(tallaRelData.type.lowercase(Locale.getDefault())) ||   "train"==tallaRelData.type.lowercase(Locale.getDefault())) {
                ll_score_layout.setVisibility(View.GONE)
                bindPriceLayout(
                    ll_goods_price,
                    tv_goods_start_price,
                    tv_goods_current_price,
                    tv_goods_origin_price
                )
            } else {
                ll_goods_price.setVisibility(View.GONE)
                bindScore(
                    ll_score_layout,
                    tv_video_goods_goods_list_item_score,
                    tv_video_goods_goods_list_item_total_score,
                    tv_video_goods_goods_list_item_comment
                )
            }
        }

    }

    /**
     * Only the first rank entry is shown, and the icon comes from rankIcon. An empty or null list
     * leaves the views and the count untouched.
     */
    fun bindRankInfo(rankInfoIcon: ImageView, rankInfoView: TextView) {
        if (tallaRelData.rankInfo?.isNotEmpty() == true) {
            visibleSectionCount++
            CtripImageLoader.getInstance().displayImage(
                tallaRelData.rankIcon, rankInfoIcon, DisplayOptionsFactory.defaultPicWithoutHierarchy()
            )
            rankInfoView.text = tallaRelData.rankInfo!![0]
        }
    }

    fun bindScore(
        scoreLayout: LinearLayout,
        currentScoreView: TextView,
        totalScoreView: TextView,
        recommendCountView: TextView
    ) {
        // Both strings must be non-empty. "4.5" with "/5" shows, and so does "0" with "/5"; only
        // the pair "0" and "/0" hides the row.
        if (tallaRelData.getScore()
                ?.isNotEmpty() == true && tallaRelData.getTotalScore()?.isNotEmpty() == true
        ) {
            // Hidden when the score reads "0" out of "/0"
            if ("0" != tallaRelData.getScore() || "/0" != tallaRelData.getTotalScore()) {
                scoreLayout.show()
                visibleSectionCount++
                currentScoreView.text = tallaRelData.getScore() ?: "0"
                totalScoreView.text = tallaRelData.getTotalScore() ?: "0"
                recommendCountView.setTextOrGone(tallaRelData.getRecommendCount())
                return
            }
        }
        scoreLayout.hide()
    }

    fun bindSubTitle(subTitleView: TextView, subTitleLayout: LinearLayout, subTitleIcon: ImageView) {
        // The subtitle row counts as a section whether or not its icon is present; the icon is
        // shown only when its URL string is non-empty.
        if (tallaRelData.subTitle?.isNotEmpty() == true) {
            subTitleLayout.show()
            visibleSectionCount++
            subTitleView.text = tallaRelData.subTitle
            if (tallaRelData.getSubTitleIcon()
                    ?.isNotEmpty() == true
            ) {
                subTitleIcon.show()
                CtripImageLoader.getInstance().displayImage(
                    tallaRelData.getSubTitleIcon(),
                    subTitleIcon,
                    DisplayOptionsFactory.poiOptions()
                )
            } else {
                subTitleIcon.hide()
            }
        } else {
            subTitleLayout.hide()
        }
    }

    fun bindGoodsTags(context: Context, goodsTagLayout: LinearLayout, defaultTagLayoutWidth:Int) {
        // An empty or null tag list hides the layout and adds nothing to the count.
        val tags = TallaRelHelper.buildTags(tallaRelData)
        if (!tags.isNullOrEmpty()) {
            goodsTagLayout.show()
            visibleSectionCount++
            goodsTagLayout.removeAllViews()
            // Old tag views are removed before posting, so a rebind does not stack tags from the
            // previous item; the new tags are added only when the posted Runnable runs.
            goodsTagLayout.post(TagLayoutRunnable(goodsTagLayout,defaultTagLayoutWidth,tags,context))
        } else {
            goodsTagLayout.hide()
        }
    }

    // Adds tag views one by one until the layout width is used up
    class TagLayoutRunnable(goodsTagLayout: LinearLayout,def:Int,tags: List<TagLabel>?,ctx: Context) : Runnable {
        private val layout = goodsTagLayout
        private val tags = tags
        private val context = ctx
        private val defaultWidth = def


        override fun run() {
            // A width of 0, as before the layout is measured, falls back to the caller's default
            // width.
            val layoutWidth = layout.width.takeIf { it != 0 } ?: defaultWidth
            var sumWidth = 0
            // tags is non-null here because bindGoodsTags posts only a non-empty list.
            for (tagLabel in tags!!) {
                val text = tagLabel.getText()
                val tagType = tagLabel.getTagType()
                // Tags without text or type are skipped and add no width.
                if (!TextUtils.isEmpty(text) && null != tagType) {
                    val tagView = TextView(context)
                    ViewHelper.applyTextStyle(tagView, null)
                    tagView.setTextSize(11.0F)
                    tagView.setText(text)
                    val padding = DeviceUtil.getPixelFromDip(1.0F)
                    tagView.setPadding(
                        DeviceUtil.getPixelFromDip(4.0F),
                        padding,
                        DeviceUtil.getPixelFromDip(4.0F),
                        padding
                    )
                    // Types are compared by identity; any type other than the three known ones is
                    // skipped before measuring, so it takes no space.
                    if (tagType === TallaRelTagType.VIDEO_GOODS_TAG_TYPE_STRENGTHENED) {
                        tagView.setTextColor(
                            context.resources.getColor(R.color.text_color_video_goods_goods_item_strengthened_tag)
                        )
                        tagView.setBackground(
                            context.resources.getDrawable(R.drawable.common_video_goods_strengthen_tag_background)
                        )
                    } else if (tagType === TallaRelTagType.VIDEO_GOODS_TAG_TYPE_DISCOUNT) {
                        tagView.setTextColor(
                            context.resources.getColor(R.color.text_color_video_goods_goods_item_discount_tag)
                        )
                        tagView.setBackground(
                            context.resources.getDrawable(R.drawable.common_video_goods_discount_tag_background)
                        )
                    } else if (tagType !== TallaRelTagType.VIDEO_GOODS_TAG_TYPE_NORMAL) {
                        continue
                    } else {
                        tagView.setTextColor(
                            context.resources.getColor(R.color.text_color_video_goods_goods_item_normal_tag)
                        )
                        tagView.setBackground(
                            context.resources.getDrawable(R.drawable.common_video_goods_normal_tag_background)
                        )
                    }

                    // Mode 0 is MeasureSpec.UNSPECIFIED, so the tag is measured at its natural
                    // width.
                    val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                    tagView.measure(measureSpec, measureSpec)
                    // Each tag adds its width plus its 4 dp right margin. With a 300 px layout and
                    // tags of 120 and 100 px plus 8 px margins, the sum reaches 236. A next 80 px
                    // tag makes 324, so it and every later tag are dropped, even smaller ones.
                    sumWidth += tagView.measuredWidth + DeviceUtil.getPixelFromDip(4.0f)
                    if (sumWidth > layoutWidth) {
                        break
                    }

                    val params =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.rightMargin = DeviceUtil.getPixelFromDip(4.0f)
                    layout.addView(tagView, params)
                }
            }
        }

    }

    // The fewer other sections are shown, the more lines the title may use
    fun bindTitleWithCount(titleView: TextView) {
        // With 0 or 1 other sections shown the title may take 3 lines, with exactly 2 it takes 2,
        // and with 3 or more it stays at 1.
        titleView.setTextOrGone(tallaRelData.title)

        titleView.setMaxLines(1)

        when {
            visibleSectionCount == 2 -> {
                titleView.setMaxLines(2)
            }
            visibleSectionCount <= 1 -> {
                titleView.setMaxLines(3)
            }
        }
    }

    fun bindTitleStyleTwo(titleView: TextView) {
        titleView.setTextOrGone(tallaRelData.title)
        // The title gets two lines by default, raised to 3 when fewer than 3 sections are shown.
        titleView.setMaxLines(2)
        if (visibleSectionCount < 3) {
            titleView.setMaxLines(3)
        }

    }

}
