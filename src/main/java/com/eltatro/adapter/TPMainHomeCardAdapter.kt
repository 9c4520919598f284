/*
 * Binds three kinds of home card in a multi-type list: a route card with cover,
 * origin-to-destination line and prices; a garvoria card with cover, name and prices; and a
 * voucher card with one or two vouchers and an optional flash-sale countdown. convert passes every
 * row to bindCardItem, which picks a setter by model.itemType. Each method first asks
 * ASMUtils.getInterface for an object under its own index, and when one is returned, it passes its
 * arguments to accessFunc and skips the local body. setExtraData must store the current time
 * before voucher rows bind, because the countdown is the sale end minus that value.
 */
package com.eltatro.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.model.TPMainHomeCardModel
import com.eltatro.model.TPMainVouchersDataModel
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.base.constant.common.Constants
import com.eltatro.train.utils.CommonUtils
import app.util2.RoundedCornerTransform
import com.eltatro.train.utils.StringUtil

/**
 * Home cards in three layouts, keyed by model.itemType: 1 is search, 2 is garvoria, 3 is vouchers.
 */
class TPMainHomeCardAdapter(data: List<TPMainHomeCardModel>) : BaseMultiItemQuickAdapter<TPMainHomeCardModel, BaseViewHolder>(data) {

    /**
     * Reference time in milliseconds that is subtracted from each flash sale's end time. It stays
     * 0 until setExtraData runs, and until then the countdown starts from the whole end value.
     */
    private var currentTimeMills: Long = 0

    /**
     * Each itemType value is tied to a layout here, and bindCardItem branches on the same three
     * values, so adding a card type means changing both places.
     */
    init {
        //绑定布局
        addItemType(1, R.layout.layout_item_home_card_search)
        addItemType(2, R.layout.layout_item_home_card_garvoria)
        addItemType(3, R.layout.layout_item_home_card_vouchers)
    }

    public override fun convert(holder: BaseViewHolder, o: TPMainHomeCardModel) {
        bindCardItem(holder, o)
    }

    protected fun bindCardItem(
        holder: BaseViewHolder,
        model: TPMainHomeCardModel
    ) {
        // When an object comes back for index 1, it receives the holder and the model, and none of
        // the local binding below runs.
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 1)?.let {
            it.accessFunc(
                1,
                arrayOf(holder, model),
                this
            )
            return
        }

        // Any type other than 1, 2 or 3 falls through, and nothing is set on the holder.
        when (model.itemType) {
            1 -> {
                setSearchListItem(holder, model)
            }
            2 -> {
                setGarvoriaItem(holder, model)
            }
            3 -> {
                setVouchersItem(holder, model)
            }
        }
    }

    fun setExtraData(mills: Long) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 2)?.let {
            it.accessFunc(
                2,
                arrayOf(mills),
                this
            )
            return
        }

        // The value is only stored here. Rows already bound keep the remaining time computed from
        // the previous value until they are bound again.
        currentTimeMills = mills

    }

    /**
     * 处理搜索视图
     */
    private fun setSearchListItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 3)?.let {
            it.accessFunc(
                3,
                arrayOf(helper, item),
                this
            )
            return
        }

        val searchModel = item.getSearchData()
        // A null search model skips the whole block, so the holder's views stay as a previous bind
        // left them.
        if (null != searchModel) {
            // Transforms run in the order given: the image is center-cropped first and then passed
            // to RoundedCornerTransform with 12 and the flags true, true, false, false. DATA keeps
            // the downloaded source on disk for later loads.
            Glide.with(mContext).load(searchModel.getCoverImageUrl())
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(
                    CenterCrop(),
                    RoundedCornerTransform(mContext, 12).setRoundedCorners(true, true, false, false)
                )
                .into(helper.getView<ImageView>(R.id.iv_route_cover))

            //拼接起终点名称 以及 中间的箭头
            val routeInfo =
                searchModel.getOrigin() + "&nbsp;&nbsp;<img src='${R.mipmap.icon_round_arrow_right}'/>&nbsp;&nbsp;" + searchModel.getDestination()
            // getDimension returns pixels as a float, which is truncated here. The string above
            // puts the arrow mipmap's resource id in an img tag between origin and destination,
            // and the helper receives that string with this size.
            val textSize = mContext.resources.getDimension(R.dimen.common_10).toInt()
            helper.setText(
                R.id.tv_route_info,
                CommonUtils.getCenterImageSpanned(routeInfo, textSize)
            )

            //折扣后的价格
            helper.setText(
                R.id.tv_discount_price,
                StringUtil.doubleWeiPriceUK(searchModel.getDiscountAmount() ?: 0.0)
            )
            //标题
            helper.setText(R.id.tv_route_tag, searchModel.getTitle())
            // setGone with true keeps the view shown and with false hides it, so the tag appears
            // only for a non-empty title. Likewise, the price group further down shows only when a
            // discount amount exists.
            helper.setGone(R.id.tv_route_tag, !CommonUtils.isEmptyOrNull(searchModel.getTitle()))
            //原价
            val tvOriginPrice = helper.getView<TextView>(R.id.tv_original_price)
            // A null amount is formatted as 0.0 rather than being left blank.
            tvOriginPrice.text = StringUtil.doubleWeiPriceUK(searchModel.getOriginAmount() ?: 0.0)
            // OR adds the strike-through flag and keeps the view's other paint flags, so repeating
            // it on a recycled view changes nothing.
            tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
            //折扣价格标签
            helper.setGone(R.id.group_price, searchModel.getDiscountAmount() != null)
        }
    }

    /**
     * 处理铁路卡视图
     */
    private fun setGarvoriaItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 4)?.let {
            it.accessFunc(
                4,
                arrayOf(helper, item),
                this
            )
            return
        }

        val garvoriaModel = item.getGarvoriaData()
        if (null != garvoriaModel) {
            // This uses the same pipeline as the search card, except that FitCenter keeps the
            // whole image inside the view and RoundedCornerTransform is used without
            // setRoundedCorners.
            Glide.with(mContext).load(garvoriaModel.getCoverImageUrl())
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(FitCenter(), RoundedCornerTransform(mContext, 12))
                .into(helper.getView<ImageView>(R.id.iv_garvoria_cover))

            //铁路卡名字
            helper.setText(R.id.tv_garvoria_name, garvoriaModel.getGarvoriaName())
            //折扣价格
            helper.setText(
                R.id.tv_garvoria_discount_price,
                StringUtil.doubleWeiPriceUK(garvoriaModel.getDiscountAmount() ?: 0.0)
            )
            //标题
            helper.setText(R.id.tv_garvoria_title, garvoriaModel.getTitle())
            // The title is shown only when non-empty. Unlike the search card, this card has no
            // price group to toggle.
            helper.setGone(R.id.tv_garvoria_title, !CommonUtils.isEmptyOrNull(garvoriaModel.getTitle()))
            //原价
            val tvOriginPrice = helper.getView<TextView>(R.id.tv_garvoria_origin_price)
            tvOriginPrice.text = StringUtil.doubleWeiPriceUK(garvoriaModel.getOriginAmount() ?: 0.0)
            tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * 处理优惠券视图
     */
    private fun setVouchersItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 5)?.let {
            it.accessFunc(
                5,
                arrayOf(helper, item),
                this
            )
            return
        }

        // These listeners are registered on every bind, so clicks on the button and on each
        // voucher block reach the adapter's child click listener, whichever views end up visible.
        helper.addOnClickListener(R.id.tv_get_it_now)
        helper.addOnClickListener(R.id.cl_voucher_1)
        helper.addOnClickListener(R.id.cl_voucher_2)

        val vouchersList = item.getVouchersData()
        // A null list changes nothing, so the three views keep the visibility from the holder's
        // last bind.
        if (null != vouchersList) {
            when {
                // With exactly one voucher, the first block and the get-it-now button are shown,
                // and the second block is hidden.
                vouchersList.size == 1 -> {
                    //显示左侧优惠券模块和去领取按钮
                    helper.setGone(R.id.cl_voucher_1, true)
                    helper.setGone(R.id.tv_get_it_now, true)
                    helper.setGone(R.id.cl_voucher_2, false)
                    //处理优惠券头部
                    setVoucherTop(helper, vouchersList[0])
                    //设置优惠券
                    setVoucherItemOne(helper, vouchersList[0])
                }
                // With two or more vouchers, only the first two are shown and the button is
                // hidden. Extra entries are ignored, and the header always comes from the first
                // voucher.
                vouchersList.size >= 2 -> {
                    //显示两个优惠券模块 不显示去领取按钮
                    helper.setGone(R.id.cl_voucher_1, true)
                    helper.setGone(R.id.tv_get_it_now, false)
                    helper.setGone(R.id.cl_voucher_2, true)
                    //处理优惠券头部
                    setVoucherTop(helper, vouchersList[0])
                    //设置优惠券
                    setVoucherItemOne(helper, vouchersList[0])
                    setVoucherItemTwo(helper, vouchersList[1])
                }
                else -> {
                    // An empty list hides all three views.
                    helper.setGone(R.id.cl_voucher_1, false)
                    helper.setGone(R.id.tv_get_it_now, false)
                    helper.setGone(R.id.cl_voucher_2, false)
                }
            }
        }
    }

    private fun setVoucherTop(
        helper: BaseViewHolder,
        voucherModel: TPMainVouchersDataModel
    ) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 6)?.let {
            it.accessFunc(
                6,
                arrayOf(helper, voucherModel),
                this
            )
            return
        }

        // Pixel size passed to the title text helper together with the title string.
        val textSize = mContext.resources.getDimension(R.dimen.common_13).toInt()
        val tvTitle = helper.getView<TPI18nTextView>(R.id.tv_voucher_title)
        // The next line cancels the Runnable that a previous bind left on this recycled row.
        // Without it, an old countdown would keep posting and overwrite the new digits every
        // second.
        val llTimeCount = helper.getView<LinearLayout>(R.id.ll_time_countdown)
        (llTimeCount.getTag(R.id.ll_time_countdown) as? Runnable)?.let { llTimeCount.removeCallbacks(it) }

        val type = voucherModel.getProductType()
        // Product types other than featured and flash sale leave the title and the countdown
        // visibility as they were, although any earlier countdown has just been cancelled.
        when (type) {
            Constants.PAL_STORE_PRODUCT_TYPE_FEATURED -> {
                llTimeCount.visibility = View.GONE
                //推荐
                val titleText =
                    TPI18nUtil.getString(R.string.key_train_feature_sale) + "&nbsp;&nbsp;<img src='${R.mipmap.icon_round_arrow_right}'/>"
                tvTitle.text = CommonUtils.getCenterImageSpanned(titleText, textSize)
            }
            Constants.PAL_STORE_PRODUCT_TYPE_FLASHSALE -> {
                //秒杀
                val titleText =
                    TPI18nUtil.getString(R.string.key_train_flash_sale) + "&nbsp;&nbsp;<img src='${R.mipmap.icon_round_arrow_right}'/>"
                tvTitle.text = CommonUtils.getCenterImageSpanned(titleText, textSize)
                val endTime = voucherModel.getSaleEndTime()
                // Without saleEndTime, the countdown is hidden.
                llTimeCount.visibility = View.GONE
                // The countdown is hidden first and shown again only when an end time exists.
                if (null != endTime) {
                    val end = endTime.toLong()
                    llTimeCount.visibility = View.VISIBLE
                    // For example, an end of 1,000,000 with currentTimeMills at 400,000 gives
                    // 600,000 ms, shown as 0 days, 0 hours, 10 minutes and 0 seconds.
                    refreshTimeCount(helper, end - currentTimeMills)
                }
            }
        }
    }

    /**
     * 更新数字
     */
    private fun refreshTimeCount(helper: BaseViewHolder, timeMills: Long) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 7)?.let {
            it.accessFunc(
                7,
                arrayOf(helper, timeMills),
                this
            )
            return
        }

        val llTimeCount = helper.getView<LinearLayout>(R.id.ll_time_countdown)
        val tvTimeDay = helper.getView<TextView>(R.id.tv_time_day)
        val tvTimeHour = helper.getView<TextView>(R.id.tv_time_hour)
        val tvTimeMinute = helper.getView<TextView>(R.id.tv_time_minute)
        val tvTimeSecond = helper.getView<TextView>(R.id.tv_time_second)

        // A positive remainder shows the digits and schedules a tick. Zero or a negative remainder
        // shows all zeros and schedules nothing, which ends the chain.
        if (timeMills > 0) {
            // For example, 90,061,000 ms gives 90,061 seconds, 1,501 minutes, 25 hours and 1 day.
            // After the modulo steps, every field receives 1.
            val seconds = timeMills / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            tvTimeDay.text = CommonUtils.fixedTime(days)
            tvTimeHour.text = CommonUtils.fixedTime(hours % 24)
            tvTimeMinute.text = CommonUtils.fixedTime(minutes % 60)
            tvTimeSecond.text = CommonUtils.fixedTime(seconds % 60)

            // Each tick calls this method again with 1000 ms less than the value captured by this
            // call. The count is therefore derived from the bind-time remainder, not read from the
            // clock.
            val tick = object : Runnable{
                override fun run() {
                    // This uses its own key and index, and the this passed here is the Runnable
                    // object, not the adapter.
                    ASMUtils.getInterface("caab3c3230f2183134ce7af05b953deb", 1)?.let {
                        it.accessFunc(
                            1,
                            arrayOf(),
                            this
                        )
                        return
                    }

                    refreshTimeCount(helper, timeMills - 1000)
                }
            }
            // Storing the newest Runnable under the layout's own id lets setVoucherTop find and
            // cancel the pending tick on the next bind.
            llTimeCount.setTag(R.id.ll_time_countdown, tick)
            // The tick runs on the view's message queue after one second.
            llTimeCount.postDelayed(tick, 1000L)
        }else{
            tvTimeDay.text = "00"
            tvTimeHour.text = "00"
            tvTimeMinute.text = "00"
            tvTimeSecond.text = "00"
            llTimeCount.removeCallbacks(null)
        }
    }

    /**
     * Fills the first voucher block. setVoucherItemTwo does the same for the second block with the
     * _2 view ids, so the two must be kept in step for both blocks to render alike.
     */
    private fun setVoucherItemOne(
        helper: BaseViewHolder,
        voucherModel: TPMainVouchersDataModel
    ) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 8)?.let {
            it.accessFunc(
                8,
                arrayOf(helper, voucherModel),
                this
            )
            return
        }

        //价格
        helper.setText(
            R.id.tv_voucher_item_price_1,
            StringUtil.doubleWeiPriceUK(voucherModel.getPrice() ?: 0.0)
        )
        //数量
        helper.setText(R.id.tv_voucher_item_count_1, "×" + voucherModel.getCount())
        //名字
        helper.setText(R.id.tv_voucher_desc_1, voucherModel.getProductName())
        //折扣后的价格
        helper.setText(
            R.id.tv_voucher_discount_1,
            StringUtil.doubleWeiPriceUK(voucherModel.getDiscountAmount() ?: 0.0)
        )
        //原价
        val tvOrigin1 = helper.getView<TextView>(R.id.tv_voucher_original_1)
        // Null price, discount and original amounts all fall back to 0.0 before formatting, and
        // the original price is struck through.
        tvOrigin1.text = StringUtil.doubleWeiPriceUK(voucherModel.getOriginAmount() ?: 0.0)
        tvOrigin1.paintFlags = tvOrigin1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Sets the same fields as setVoucherItemOne on the second block's views, and is called only
     * when the list holds at least two vouchers.
     */
    private fun setVoucherItemTwo(
        helper: BaseViewHolder,
        voucherModel: TPMainVouchersDataModel
    ) {
        ASMUtils.getInterface("35e59fd49376f41659f2d9e347c01540", 9)?.let {
            it.accessFunc(
                9,
                arrayOf(helper, voucherModel),
                this
            )
            return
        }

        //价格
        helper.setText(
            R.id.tv_voucher_item_price_2,
            StringUtil.doubleWeiPriceUK(voucherModel.getPrice() ?: 0.0)
        )
        //数量
        helper.setText(R.id.tv_voucher_item_count_2, "×" + voucherModel.getCount())
        //名字
        helper.setText(R.id.tv_voucher_desc_2, voucherModel.getProductName())
        //折扣后的价格
        helper.setText(
            R.id.tv_voucher_discount_2,
            StringUtil.doubleWeiPriceUK(voucherModel.getDiscountAmount() ?: 0.0)
        )
        //原价
        val tvOrigin2 = helper.getView<TextView>(R.id.tv_voucher_original_2)
        tvOrigin2.text = StringUtil.doubleWeiPriceUK(voucherModel.getOriginAmount() ?: 0.0)
        tvOrigin2.paintFlags = tvOrigin2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
