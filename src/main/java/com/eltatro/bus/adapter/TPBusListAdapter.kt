/*
 * Binds a two-type bus list: type 1 rows show one journey, and type 2 shows a no-more-data footer.
 * convert picks the branch by view type. setItemData then fills a journey row in steps: click
 * state, tags, stations and times, prices, and up to three operator logos. Sold-out journeys
 * change several of these steps: tags are hidden, text is greyed, a sold-out label replaces the
 * price, and the row is disabled. Every method but setRemoteLogoImage first asks PatchProxy, with
 * the shared changeQuickRedirect, and returns at once if the result is supported.
 */
package com.eltatro.bus.adapter

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.StringUtil
import com.eltatro.base.view.anim.material.RoundViewHelper
import com.eltatro.bus.R
import com.eltatro.bus.util.TPBUSCommonUtils

class TPBusListAdapter(data: MutableList<TPBusListMultiItemEntity>)
    : BaseMultiItemQuickAdapter<TPBusListMultiItemEntity, BaseViewHolder>(data) {

    companion object {
        /**
         * Shared by every instance and handed to each PatchProxy.proxy call below.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until setCurrency is called. It is read at bind time, so rows already on screen keep
     * the old currency until they are bound again.
     */
    private var currency: String? = null

    init {
        // These keys must match the itemType values of TPBusListMultiItemEntity and the branches
        // in convert.
        addItemType(1, R.layout.item_bus_journey_info_list)
        addItemType(2, R.layout.tp_i18n_layout_no_more_data)
    }

    fun setCurrency(currency: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(currency), this, changeQuickRedirect, false, 11926, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        this.currency = currency
    }

    public override fun convert(helper: BaseViewHolder, item: TPBusListMultiItemEntity) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 11927, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBusListMultiItemEntity::class.java), Void.TYPE).isSupported) {
            return
        }
        // Any other view type is left unbound.
        when (helper.itemViewType) {
            1 -> {
                setItemData(helper, item.data)
            }
            2 -> {
                helper.setText(R.id.tv_no_more_data, TPI18nUtil.getString(R.string.key_bus_0284))
            }
        }
    }


    private fun setItemData(helper: BaseViewHolder, data: TPBUSJourneyModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, data), this, changeQuickRedirect, false, 11928, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }
        // Every view is set again on each bind, because row views are recycled and keep whatever
        // the last journey left on them.
        setListener(helper, data)
        setTagView(helper, data)
        setStationInfo(helper, data)
        setPriceInfo(helper, data)
        setLogo(helper, data)
    }

    private fun setTagView(helper: BaseViewHolder, data: TPBUSJourneyModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, data), this, changeQuickRedirect, false, 11929, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }

        val radius = mContext.resources.getDimension(R.dimen.dp_2)
        val radiusArray = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)

        RoundViewHelper.setRoundTextView(helper.getView(R.id.rtv_fastest), radiusArray, R.color.public_color_orange)
        RoundViewHelper.setRoundTextView(helper.getView(R.id.rtv_cheapest), radiusArray, R.color.public_color_green)


        // setGone shows the view when its flag is true. The fastest and cheapest tags appear only
        // on journeys that are not sold out, while the mobile ticket icon ignores sold-out state.
        helper.setGone(R.id.rtv_fastest, data.isFastest && !data.isSoldOut)
        helper.setGone(R.id.rtv_cheapest, data.isCheapest && !data.isSoldOut)
        helper.setGone(R.id.iv_mobile_ticket, data.isAllowMobileAndETicket)
    }

    /**
     * 车站信息
     */
    private fun setStationInfo(helper: BaseViewHolder, data: TPBUSJourneyModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, data), this, changeQuickRedirect, false, 11930, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }

        //售罄样式
        val textColorId = if (data.isSoldOut) R.color.public_color_gray_5 else R.color.public_color_dark_9
        val textInfoColorId = if (data.isSoldOut) R.color.public_color_gray_5 else R.color.public_color_gray_7

        //出发信息
        val textColor = CommonUtils.getResColor(textColorId)
        val textColorInfo = CommonUtils.getResColor(textInfoColorId)

        //出发消息隐藏
        helper.setGone(R.id.cl_departure_station_tips, !data.isSameStation)
        //时间
        helper.setText(R.id.tv_departure_time, data.departureTime)
        helper.setText(R.id.tv_arrival_time, data.arrivalTime)
        helper.setText(R.id.tv_duration, data.duration)
        helper.setText(R.id.tv_transferInfo, TPBUSCommonUtils.getChangeInfo(data.stops))
        helper.setText(R.id.tv_departure_info, data.origin)
        helper.setText(R.id.tv_arrival_info, data.destination)
        helper.setGone(R.id.tv_is_cross_days, MyDateUtils.isCrossDays(data.departureDate, data.arrivalDate))

        //设置不同颜色
        helper.setTextColor(R.id.tv_departure_time, textColor)
        helper.setTextColor(R.id.tv_departure_info, textColorInfo)
        helper.setTextColor(R.id.tv_arrival_time, textColor)
        helper.setTextColor(R.id.tv_is_cross_days, textColor)
        helper.setTextColor(R.id.tv_arrival_info, textColorInfo)
        helper.setTextColor(R.id.tv_duration, textColorInfo)
        helper.setTextColor(R.id.tv_transferInfo, textColorInfo)

    }


    /**
     * 价格
     */
    private fun setPriceInfo(helper: BaseViewHolder, data: TPBUSJourneyModel) {

        if (PatchProxy.proxy(arrayOf<Any?>(helper, data), this, changeQuickRedirect, false, 11931, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }

        // Sold out takes precedence over cheapest, so a sold-out cheapest journey is grey, not
        // orange.
        val textColorId = if (data.isSoldOut) R.color.public_color_gray_5 else if (data.isCheapest) R.color.public_color_orange1 else R.color.public_color_dark_9
        val textSizeResId = if (data.isSoldOut) R.dimen.sp_12 else R.dimen.sp_18

        val textColor = CommonUtils.getResColor(textColorId)
        val textSize = mContext.resources.getDimension(textSizeResId)

        // Sold-out rows show a label instead of the discount price, drawn at the smaller 12sp size
        // chosen above.
        val priceDisplay = if (data.isSoldOut) TPI18nUtil.getString(R.string.key_bus_0270) else StringUtil.doubleWeiPrice(data.discountPrice.toDouble(), currency)

        // The struck-through original price shows whenever the two prices differ by exact double
        // comparison. For example, totalPrice 25.0 and discountPrice 20 show 25 struck through
        // beside 20, while equal prices hide it. This check ignores isSoldOut.
        val visiblePrice = data.totalPrice != data.discountPrice.toDouble()

        val tvPriceDisplay = helper.getView<TPI18nTextView>(R.id.tv_price_display)
        val tvPriceDisplayOld = helper.getView<TextView>(R.id.tv_price_display_old)

        tvPriceDisplayOld.visibility = if (visiblePrice) View.VISIBLE else View.GONE
        // OR-ing keeps any flags already set, and setting the strike flag again on a recycled view
        // changes nothing.
        tvPriceDisplayOld.paintFlags = tvPriceDisplayOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvPriceDisplayOld.setText(StringUtil.doubleWeiPrice(data.totalPrice, currency))


        tvPriceDisplay.setTextColor(textColor)
        // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to avoid a
        // second scaling.
        tvPriceDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvPriceDisplay.setText(priceDisplay)

        helper.setGone(R.id.iv_coupon_tag, !CommonUtils.isEmptyOrNull(data.couponCode))
        // The bottom tips block is shown on every journey row.
        helper.setGone(R.id.cl_bottom_tips, true)
    }


    /**
     * logo
     */
    private fun setLogo(helper: BaseViewHolder, data: TPBUSJourneyModel) {

        if (PatchProxy.proxy(arrayOf<Any?>(helper, data), this, changeQuickRedirect, false, 11932, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }

        val logoUrlList = data.logoUrlList

        // Each of the three slots gets the URL at its index or an empty string. A two-logo list
        // fills slots 0 and 1 and hides slot 2, a null list hides all three, and logos past the
        // third are ignored.
        setRemoteLogoImage(helper.getView(R.id.iv_opeartor_logo), if ((logoUrlList?.size ?: 0) > 0) logoUrlList?.get(0) else "")
        setRemoteLogoImage(helper.getView(R.id.iv_opeartor_logo1), if ((logoUrlList?.size ?: 0) > 1) logoUrlList?.get(1) else "")
        setRemoteLogoImage(helper.getView(R.id.iv_opeartor_logo2), if ((logoUrlList?.size ?: 0) > 2) logoUrlList?.get(2) else "")
    }

    /**
     * Loads an operator logo URL into view; an empty URL hides the view, so only the slots that
     * have a logo show.
     */
    private fun setRemoteLogoImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        // Set back to visible because a recycled view may have been hidden by an earlier row with
        // fewer logos.
        view.visibility = View.VISIBLE
        Glide.with(view)
            .load(url)
            .dontAnimate()
            .placeholder(R.drawable.icon_train_logo_place)
            .into(view)
    }

    /**
     * 点击监听
     */
    private fun setListener(helper: BaseViewHolder, data: TPBUSJourneyModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, data), this, changeQuickRedirect, false, 11933, arrayOf<Class<*>>(BaseViewHolder::class.java, TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }

        // Recomputed on every bind, so a recycled row that was sold out becomes clickable again.
        helper.itemView.isEnabled = !data.isSoldOut
        // Clicks on the buy area go to the adapter's item-child click listener, not to a listener
        // set here.
        helper.addOnClickListener(R.id.cl_buy_ticket)
    }
}
