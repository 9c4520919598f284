/*
 * Binds the home screen's card list, where each item's itemType picks one of six layouts and
 * convert sends the item to the matching setter for that card. Each setter reads one nullable
 * payload from the model and returns early when it is null, leaving the row's views as they were.
 * Rows are recycled, so the voucher countdown and the image and product loads keep their pending
 * Runnable or Glide target in a view tag, and cancel the old one before starting a new one. The
 * countdown measures time against currentTimeMills from setExtraData. Banner clicks go to the
 * lambda passed to setBannerCLickListener, which must be set before any click arrives.
 */
package com.eltatro.common.business.home.adapter

import android.graphics.Bitmap
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.eltatro.base.constant.common.Constants
import com.eltatro.base.model.business.TrainBannerModel
import com.eltatro.base.model.common.TPMainHomeCardModel
import com.eltatro.base.model.common.TPMainVouchersDataModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.train.utils.BannerImageLoader
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.GlideRoundTransform
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.StringUtil
import com.eltatro.base.view.IndicatorView
import com.youth.banner.Banner
import com.youth.banner.transformer.DepthPageTransformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class TPMainHomeCardAdapter(data: List<TPMainHomeCardModel>) : BaseMultiItemQuickAdapter<TPMainHomeCardModel>(data) {

    /**
     * Reference time in milliseconds that is subtracted from a flash sale's saleEndTime to get the
     * time left; it stays 0 until setExtraData is called.
     */
    private var currentTimeMills = 0L

    /**
     * Read only inside the banner click callback; a click before setBannerCLickListener runs
     * throws, because a lateinit property cannot be read before it is set.
     */
    private lateinit var bannerClickListener: (banner: TrainBannerModel) -> Unit

    /**
     * The numbers here must match the itemType values that convert switches on; each number fixes
     * which layout a row inflates.
     */
    init {
        addItemType(1, R.layout.item_tp_main_home_search_trip)//搜索列表
        addItemType(2, R.layout.item_tp_main_home_garvoria)//火车票卡
        addItemType(3, R.layout.item_tp_main_home_vouchers)//优惠券卡
        addItemType(4, R.layout.item_tp_main_home_banner)//轮播图列表
        addItemType(5, R.layout.item_tp_main_home_image)//图片卡
        addItemType(6, R.layout.item_tp_main_home_product)//商品卡
    }

    /**
     * The when has no else branch, so an itemType outside 1 to 6 binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        when (item.itemType) {
            1 -> setSearchListItem(helper, item)
            2 -> setGarvoriaItem(helper, item)
            3 -> setVouchersItem(helper, item)
            4 -> setBannerItem(helper, item)
            5 -> setImageItem(helper, item)
            6 -> setProductItem(helper, item)
        }
    }

    /**
     * Search-trip card: the cover is center-cropped and then rounded only at the top corners,
     * while the garvoria card rounds all four corners.
     */
    private fun setSearchListItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        val searchData = item.searchData
        searchData ?: return
        Glide.with(mContext).load(searchData.coverImageUrl).transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(CenterCrop(mContext), GlideRoundTransform(mContext, 12).setNeedCorner(true, true, false, false))
                .into(helper.getView<ImageView>(R.id.iv_search_image))
        //origin
        val iconSize = mContext.resources.getDimension(R.dimen.size_16).toInt()
        // Builds HTML text of the form origin, non-breaking spaces, an img whose src is the arrow
        // drawable's resource id, then destination; iconSize comes from the size_16 dimension.
        helper.setText(R.id.tv_search_direction, CommonUtils.getCenterImageSpanned(searchData.origin + "&nbsp;&nbsp;<img src='" + R.drawable.icon_to_train + "'/>&nbsp;&nbsp;" + searchData.destination, iconSize))
        // A null discountAmount is formatted as 0.0 instead of leaving stale text.
        helper.setText(R.id.tv_search_price, StringUtil.doubleWeiPriceUK(searchData.discountAmount ?: 0.0))
        helper.setText(R.id.tv_search_discount, searchData.title)
        // setGone shows the view when the flag is true and hides it with GONE otherwise, so the
        // discount label appears only for a non-empty title.
        helper.setGone(R.id.tv_search_discount, !CommonUtils.isEmptyOrNull(searchData.title))
        val tvSearchOriginPrice = helper.getView<TextView>(R.id.tv_search_origin_price)
        tvSearchOriginPrice.text = StringUtil.doubleWeiPriceUK(searchData.originAmount ?: 0.0)
        // The strike-through flag is OR'd in, so the other paint flags stay and binding the same
        // recycled view again changes nothing.
        tvSearchOriginPrice.paintFlags = tvSearchOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The hot label depends only on discountAmount being non-null; a discount of 0.0 still
        // shows it.
        helper.setGone(R.id.tv_search_hot, searchData.discountAmount != null)
    }

    /**
     * Garvoria card: it uses the same price fields as the search card, but its cover is
     * fit-centered.
     */
    private fun setGarvoriaItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        val garvoriaData = item.garvoriaData
        garvoriaData ?: return
        Glide.with(mContext).load(garvoriaData.coverImageUrl).transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(FitCenter(), GlideRoundTransform(mContext, 12))
                .into(helper.getView<ImageView>(R.id.iv_garvoria_image))
        helper.setText(R.id.tv_garvoria_name, garvoriaData.garvoriaName)
        helper.setText(R.id.tv_garvoria_price, StringUtil.doubleWeiPriceUK(garvoriaData.discountAmount ?: 0.0))
        helper.setText(R.id.tv_garvoria_discount, garvoriaData.title)
        helper.setGone(R.id.tv_garvoria_discount, !CommonUtils.isEmptyOrNull(garvoriaData.title))
        val tvOriginPrice = helper.getView<TextView>(R.id.tv_garvoria_origin_price)
        tvOriginPrice.text = StringUtil.doubleWeiPriceUK(garvoriaData.originAmount ?: 0.0)
        tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Click listeners are added before the null check, so the three areas are clickable even when
     * vouchersData is null.
     */
    private fun setVouchersItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        helper.addOnClickListener(R.id.v_vouchers_top_click)
        helper.addOnClickListener(R.id.view_click_area_1)
        helper.addOnClickListener(R.id.view_click_area_2)
        val vouchersList = item.vouchersData
        vouchersList ?: return
        // With one voucher, area 1 and the top click area show and area 2 is hidden. With two or
        // more, areas 1 and 2 show and the top click area is hidden; entries after the second are
        // ignored. An empty list hides all three, and null returns above without touching
        // visibility.
        if (vouchersList.size == 1) {
            helper.setGone(R.id.view_click_area_1, true)
            helper.setGone(R.id.v_vouchers_top_click, true)
            helper.setGone(R.id.view_click_area_2, false)
            setVoucherTop(helper, vouchersList[0])
            setVoucherItemOne(helper, vouchersList[0])
        } else if (vouchersList.size >= 2) {
            helper.setGone(R.id.view_click_area_1, true)
            helper.setGone(R.id.v_vouchers_top_click, false)
            helper.setGone(R.id.view_click_area_2, true)
            setVoucherTop(helper, vouchersList[0])
            setVoucherItemOne(helper, vouchersList[0])
            setVoucherItemTwo(helper, vouchersList[1])
        } else {
            helper.setGone(R.id.view_click_area_1, false)
            helper.setGone(R.id.v_vouchers_top_click, false)
            helper.setGone(R.id.view_click_area_2, false)
        }
    }

    /**
     * Fills the first voucher slot; setVoucherItemTwo does the same work for the second slot's
     * view ids.
     */
    private fun setVoucherItemOne(helper: BaseViewHolder, voucherModel: TPMainVouchersDataModel) {
        helper.setText(R.id.tv_vouchers_name_1, StringUtil.doubleWeiPriceUK(voucherModel.price ?: 0.0))
        // count is concatenated as-is after the multiplication sign, so a count of 3 shows as ×3.
        helper.setText(R.id.tv_vouchers_number_1, "×" + voucherModel.count)
        helper.setText(R.id.tv_vouchers_find_1, voucherModel.productName)
        helper.setText(R.id.tv_vouchers_use_1, StringUtil.doubleWeiPriceUK(voucherModel.discountAmount ?: 0.0))
        val tvVouchersOriginPrice = helper.getView<TextView>(R.id.tv_vouchers_origin_price_1)
        tvVouchersOriginPrice.text = StringUtil.doubleWeiPriceUK(voucherModel.originAmount ?: 0.0)
        tvVouchersOriginPrice.paintFlags = tvVouchersOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setVoucherItemTwo(helper: BaseViewHolder, voucherModel: TPMainVouchersDataModel) {
        helper.setText(R.id.tv_vouchers_name_2, StringUtil.doubleWeiPriceUK(voucherModel.price ?: 0.0))
        helper.setText(R.id.tv_vouchers_number_2, "×" + voucherModel.count)
        helper.setText(R.id.tv_vouchers_find_2, voucherModel.productName)
        helper.setText(R.id.tv_vouchers_use_2, StringUtil.doubleWeiPriceUK(voucherModel.discountAmount ?: 0.0))
        val tvVouchersOriginPrice = helper.getView<TextView>(R.id.tv_vouchers_origin_price_2)
        tvVouchersOriginPrice.text = StringUtil.doubleWeiPriceUK(voucherModel.originAmount ?: 0.0)
        tvVouchersOriginPrice.paintFlags = tvVouchersOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Sets the voucher header text and, for flash sales, starts the countdown shown in
     * time_flashsale.
     */
    private fun setVoucherTop(helper: BaseViewHolder, voucherModel: TPMainVouchersDataModel) {
        val iconSize = mContext.resources.getDimension(R.dimen.size_18).toInt()
        val tvVouchersType = helper.getView<TPI18nTextView>(R.id.tv_vouchers_type)
        val flashSaleTime = helper.getView<LinearLayout>(R.id.time_flashsale)
        (flashSaleTime.getTag(R.id.time_flashsale) as? Runnable)?.let { flashSaleTime.removeCallbacks(it) }
        // Featured products hide the timer, while flash sales show it only when saleEndTime is
        // set. Any other productType changes neither the text nor the timer's visibility, though
        // the tick removed just above stays cancelled.
        if (voucherModel.productType == Constants.PAL_STORE_PRODUCT_TYPE_FEATURED) {
            flashSaleTime.visibility = View.GONE
            val text = TPI18nUtil.getString(R.string.flight_boomortravel) + "&nbsp;&nbsp;<img src='" + R.drawable.icon_to_train + "'/>"
            tvVouchersType.text = CommonUtils.getCenterImageSpanned(text, iconSize)
        } else if (voucherModel.productType == Constants.PAL_STORE_PRODUCT_TYPE_FLASHSALE) {
            val text = TPI18nUtil.getString(R.string.user_homepage_flash_saleing) + "&nbsp;&nbsp;<img src='" + R.drawable.icon_to_train + "'/>"
            tvVouchersType.text = CommonUtils.getCenterImageSpanned(text, iconSize)
            flashSaleTime.visibility = View.GONE
            voucherModel.saleEndTime?.let { endTime ->
                flashSaleTime.visibility = View.VISIBLE
                // The time left is endTime minus currentTimeMills, measured at bind time; later
                // ticks count down from that value without reading the clock again.
                refreshTimeCount(helper, endTime - currentTimeMills)
            }
        }
    }

    // Updates the flash sale countdown once per second until it reaches zero
    private fun refreshTimeCount(helper: BaseViewHolder, countTime: Long) {
        val flashSaleTime = helper.getView<LinearLayout>(R.id.time_flashsale)
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val tvHotNumber = helper.getView<TextView>(R.id.tv_hot_number)
        val tvMinuteNumber = helper.getView<TextView>(R.id.tv_minute_number)
        val tvSecondNumber = helper.getView<TextView>(R.id.tv_second_number)
        // Example: countTime 90,061,000 gives second 90061, minute 1501, hour 25 and day 1, which
        // shows 01 day, 01 hour (25 % 24), 01 minute (1501 % 60) and 01 second (90061 % 60).
        if (countTime > 0) {
            val second = countTime / 1000
            val minute = second / 60
            val hour = minute / 60
            val day = hour / 24
            tvDay.text = CommonUtils.fixedTime(day)
            tvHotNumber.text = CommonUtils.fixedTime(hour % 24)
            tvMinuteNumber.text = CommonUtils.fixedTime(minute % 60)
            tvSecondNumber.text = CommonUtils.fixedTime(second % 60)
            // Each tick calls this method again with 1000 ms less, so the countdown advances by
            // posting one Runnable at a time rather than running a timer loop.
            val tick = object : Runnable {
                override fun run() {
                    refreshTimeCount(helper, countTime - 1000)
                }
            }
            // The tick is stored under this tag so setVoucherTop can remove it when the row is
            // bound again; otherwise an old chain would keep writing into the recycled row.
            flashSaleTime.setTag(R.id.time_flashsale, tick)
            flashSaleTime.postDelayed(tick, 1000L)
        } else {
            // Zero or a negative time left, including a sale that has already ended, shows all
            // fields as 00 and posts no further tick.
            tvDay.text = "00"
            tvHotNumber.text = "00"
            tvMinuteNumber.text = "00"
            tvSecondNumber.text = "00"
            flashSaleTime.removeCallbacks(null)
        }
    }

    /**
     * Banner card: it rebuilds the carousel, the page indicator and the click mapping on every
     * bind.
     */
    private fun setBannerItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        val bannerList = item.bannerData ?: return
        // The raw list is saved as JSON before the empty check, so an empty list is stored as
        // well.
        LocalStoreUtils.setBannerListJson(Gson().toJson(bannerList))
        val images: MutableList<String> = java.util.ArrayList()
        val bannerData: MutableList<TrainBannerModel> = java.util.ArrayList()
        // An empty list becomes one placeholder model with an empty URL, so the banner and the
        // indicator both get a single page and click position 0 still has an entry in bannerData.
        if (bannerList.isEmpty()) {
            bannerData.add(TrainBannerModel())
            images.add("")
        } else {
            for (model in bannerList) {
                bannerData.add(model)
                // A null newBannerUrl becomes an empty string; images and bannerData are filled in
                // step, so a page position always indexes the matching model.
                val imageUrl = if (model.newBannerUrl != null) model.newBannerUrl else ""
                images.add(imageUrl.toString())
            }
        }
        val homeIndicatorView = helper.getView<IndicatorView>(R.id.index)
        // The indicator gets one dot per image and is created before the banner starts, so
        // onPageSelected has dots to mark.
        homeIndicatorView.setIndicators(images.size)
        homeIndicatorView.create()

        // Pages that fail to load or have an empty URL show bg_flight_default, with 12-unit
        // rounded corners.
        val imageLoader = BannerImageLoader(mContext, "").setDefaultImageResId(R.drawable.bg_flight_default).setBannerRound(true).setBannerRoundSize(12)
        //轮播图
        helper.getView<Banner<Any, BannerImageLoader>>(R.id.banner)
                .setAdapter(imageLoader)
                //设置图片集合
                .setDatas(images)
                //设置banner动画效果
                .setPageTransformer(DepthPageTransformer())
                //设置自动轮播
                .isAutoLoop(true)
                //设置轮播时间
                .setLoopTime(5000)
                //banner设置方法全部调用完毕时最后调用
                .start().setOnBannerListener(object : OnBannerListener<Any> {
                    override fun OnBannerClick(data: Any?, position: Int) {
                        // position is used directly as an index into bannerData, which has the
                        // same length as the images passed to setDatas.
                        bannerClickListener.invoke(bannerData[position])
                    }
                }).addOnPageChangeListener(object : OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Keeps the selected indicator dot in step with the banner's current page.
                        homeIndicatorView?.setIndicatorSelect(position)
                    }
                })
    }

    /**
     * Image card: the bitmap is loaded into a custom target so the row's height can be set by
     * imageSize before the bitmap is shown.
     */
    private fun setImageItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        val imageData = item.imageData
        imageData ?: return
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        (ivImage.getTag(R.id.iv_image) as? SimpleTarget<*>)?.let { Glide.with(mContext).clear(it) }
        val imageTarget = Glide.with(mContext).asBitmap().load(imageData.imageUrl).transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(FitCenter(), GlideRoundTransform(mContext, 12))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap,
                                                 glideAnimation: Transition<in Bitmap>) {
                        // An imageSize of 1 sets the height to 100 dp and any other value to 200
                        // dp; the width stays as the layout defines it.
                        val with = if (imageData.imageSize == 1) DisplayUtils.dp2px(mContext, 100f) else DisplayUtils.dp2px(mContext, 200f)
                        val layoutParams = ivImage.layoutParams
                        // If the view has no layout params yet, resizing is skipped and only the
                        // bitmap is set.
                        layoutParams?.let {
                            it.height = with
                            ivImage.layoutParams = it
                        }
                        ivImage.setImageBitmap(resource)
                    }
                })
        // Stores the new target so the next bind of this row can clear it.
        ivImage.setTag(R.id.iv_image, imageTarget)
    }

    /**
     * Product card: it shows a title with a trailing icon, a description and a tag, plus an icon
     * sized to its bitmap and a background chosen by type.
     */
    private fun setProductItem(helper: BaseViewHolder, item: TPMainHomeCardModel) {
        val productData = item.productData
        productData ?: return
        val iconSize = mContext.resources.getDimension(R.dimen.size_18).toInt()
        val text = productData.productName + "&nbsp;&nbsp;<img src='" + R.drawable.icon_to_train + "'/>"
        helper.setText(R.id.tv_product_title, CommonUtils.getCenterImageSpanned(text, iconSize))
        helper.setText(R.id.tv_product_description, productData.description)
        helper.setText(R.id.tv_product_gift, productData.tag)
        val ivLeft = helper.getView<ImageView>(R.id.iv_func)
        (ivLeft.getTag(R.id.iv_func) as? SimpleTarget<*>)?.let { Glide.with(mContext).clear(it) }
        val funcTarget = Glide.with(mContext).asBitmap().load(productData.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap,
                                                 glideAnimation: Transition<in Bitmap>?) {
                        val layoutParams = ivLeft.layoutParams
                        // The view takes the bitmap's own pixel size; 120 and 66 are used only if
                        // no bitmap is delivered.
                        layoutParams.width = resource?.width ?: 120
                        layoutParams.height = resource?.height ?: 66
                        ivLeft.layoutParams = layoutParams
                        ivLeft.setImageBitmap(resource)
                    }
                })
        ivLeft.setTag(R.id.iv_func, funcTarget)
        // Only these three type strings set a background; any other type leaves the background the
        // recycled row already had.
        when {
            "GARVORIA" == productData.type -> helper.setBackgroundRes(R.id.cl_product_content, R.drawable.bg_tp_product_zkx)
            "PALSTORE" == productData.type -> helper.setBackgroundRes(R.id.cl_product_content, R.drawable.bg_tp_product_ypg)
            "TRAINPALCARD" == productData.type -> helper.setBackgroundRes(R.id.cl_product_content, R.drawable.bg_tp_product_hyk)
        }
        // setVisible uses INVISIBLE rather than GONE, so an empty tag still keeps its space in the
        // layout.
        helper.setVisible(R.id.tv_product_gift, !CommonUtils.isEmptyOrNull(productData.tag))
    }

    /**
     * Must be called before the user can tap a banner, since the click handler reads the lateinit
     * field directly.
     */
    fun setBannerCLickListener(bannerClickListener: (banner: TrainBannerModel) -> Unit) {
        this.bannerClickListener = bannerClickListener
    }

    /**
     * Affects only countdowns started by later binds; a tick chain already running keeps the
     * remaining time it started with.
     */
    fun setExtraData(timestamp: Long) {
        this.currentTimeMills = timestamp
    }

}
