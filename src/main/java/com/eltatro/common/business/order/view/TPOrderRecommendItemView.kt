/*
 * Renders an order recommendation block: a header with an icon and a title, followed by one row
 * for each recommendation card. A caller stores the data with setParams and then calls build,
 * which fills the header and rebuilds the card rows. Images load through Glide, and prices are
 * formatted by PriceUtils. Tapping a row records a trace and opens the card's deeplink through
 * TPRouter.
 */
package com.eltatro.common.business.order.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltatro.base.route.TPRouter
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.common.business.order.model.TPOrderRecommendCard
import com.eltatro.common.business.order.model.TPOrderRecommendInfo
import com.eltatro.common.trace.TPTrace

class TPOrderRecommendItemView: RelativeLayout {

    /**
     * Null until setParams is called. While it stays null, build leaves every view unchanged.
     */
    private var recommendInfo: TPOrderRecommendInfo?= null

    private lateinit var view: View

    private lateinit var ivIconParent: ImageView
    private lateinit var tvTitleParent: TextView
    private lateinit var childLayout: LinearLayout

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context,attrs, 0)

    /**
     * The shorter constructors chain into this one, so init always runs and the lateinit views
     * exist before setParams or build is called.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){
        init(context)
    }

    private fun init(context: Context){
        // Passing this as the root attaches the layout to this view, so the returned view is this
        // layout itself.
        view = View.inflate(context, R.layout.view_order_recommend_recyclerview, this)
        ivIconParent = view.findViewById(R.id.iv_icon_parent)
        tvTitleParent = view.findViewById(R.id.tv_title_parent)
        childLayout = view.findViewById(R.id.child_layout)

    }

    /**
     * Only stores the data and draws nothing. The caller must call build afterwards, as in
     * setParams(info).build().
     */
    fun setParams(recommendInfo: TPOrderRecommendInfo?): TPOrderRecommendItemView {
        this.recommendInfo = recommendInfo
        return this
    }

    fun build(): TPOrderRecommendItemView {
        setData()
        return this
    }

    private fun setData() {
        setRecommendInfo()
    }

    @SuppressLint("SetTextI18n")

    private fun setRecommendInfo() {

        if(recommendInfo == null){

            return

        }



        // The icon loads only when CommonUtils reports a URL. Otherwise whatever image the view
        // already held stays in place, and the same holds for the title below.
        if(!CommonUtils.isEmptyOrNull(recommendInfo!!.iconUrl)){


                Glide.with(context)
                    .load(recommendInfo!!.iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivIconParent)

        }

        if(!CommonUtils.isEmptyOrNull(recommendInfo!!.title)){

            tvTitleParent.text = recommendInfo!!.title

        }

        setChildLayout(childLayout, recommendInfo!!.recommendCard)



    }

    /**
     * 布局设置
     */
    
    private fun setChildLayout(childLayout: LinearLayout, recommendCardList: List<TPOrderRecommendCard>?) {

        // With a null or empty card list, this returns before removeAllViews, so any rows from an
        // earlier build stay on screen.
        if(CommonUtils.isEmptyOrNull(recommendCardList)){

            return

        }

        // Clearing first means that calling build again replaces the rows rather than adding to
        // them.
        childLayout.removeAllViews()


        for(i in recommendCardList!!.indices){


            // The row is inflated with no parent. It is attached only by the addView call at the
            // end of the loop.
            val childView = inflate(getContext(), R.layout.view_order_recommend_child_layout, null)

            val layoutContent = childView.findViewById<LinearLayout>(R.id.layout_content)
            val ivLeftChild = childView.findViewById<ImageView>(R.id.iv_left_child)
            val tvTitleChild = childView.findViewById<TextView>(R.id.tv_title_child)
            val tvMessageChild = childView.findViewById<TextView>(R.id.tv_message_child)
            val tvOriginalPriceChild = childView.findViewById<TextView>(R.id.tv_original_price_child)
            val tvPriceChild = childView.findViewById<TextView>(R.id.tv_price_child)


            val card = recommendCardList[i]

            // ivLeftChild
            if(!CommonUtils.isEmptyOrNull(card.coverImageUrl)){

                    Glide.with(context)
                        .load(card.coverImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(ivLeftChild)

               }



            // For example, departure "A" and arrival "B" give "A - B". If both names are missing,
            // the text is " - ".
            tvTitleChild.text = "${card.departureLocation?.name ?: ""} - ${card.arrivalLocation?.name ?: ""}"
            tvMessageChild.text = card.recommendReason

            // A missing amount leaves its price at 0.0. The currency comes only from originAmount
            // and is applied to both prices.
            var originalPrice = 0.0
            var price = 0.0
            val currency: String?
            card.originAmount?.let {
                originalPrice = it.price
            }
            card.discountAmount?.let {
                price = it.price
            }
            currency = card.originAmount?.currency
            tvOriginalPriceChild.text = PriceUtils.toFixedPrice(originalPrice, currency)

            // Strike-through is added to the existing paint flags.
            tvOriginalPriceChild.paint.flags = tvOriginalPriceChild.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            tvPriceChild.text = PriceUtils.toFixedPrice(price, currency)

            // The click does nothing unless deeplinkUrl is present. When businessType is also
            // present, the trace is sent before the route starts.
            layoutContent.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if(context == null) return
                    if(!CommonUtils.isEmptyOrNull(card.deeplinkUrl)){
                        if(!CommonUtils.isEmptyOrNull(card.businessType)){
                            TPTrace.sendOrderRecommendClickTrace(card.businessType)
                        }
                        if(!CommonUtils.isEmptyOrNull(card.deeplinkUrl)){
                            TPRouter.with(context)
                                    .target(card.deeplinkUrl)
                                    .start()
                        }

                    }



                }


            })

            childLayout.addView(childView)

        }



    }

}
