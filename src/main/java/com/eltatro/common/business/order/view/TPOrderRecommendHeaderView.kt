/*
 * Shows a cheap-radar header card at the top of an order list, with an icon, a picture, a title
 * and a description taken from a TPCheapRadar, and a click that opens the radar's jump URL. Every
 * constructor inflates the layout and caches the child views. Callers then hand over data with
 * setParams and call build, which runs setData and then setRadar, so setParams must come first for
 * anything to be shown. Each of these steps first offers the call to PatchProxy and skips its own
 * body when the proxy reports it as supported.
 */
package com.eltatro.common.business.order.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.common.business.order.model.TPCheapRadar
import com.eltatro.common.trace.TPTrace

/**
 * 订单列表便宜雷达
 */
class TPOrderRecommendHeaderView : RelativeLayout {

    /**
     * 顶部布局
     */
    private lateinit var topLayout: RelativeLayout

    /**
     * 标题
     */
    private lateinit var tvTitle: TextView

    /**
     * icon
     */
    private lateinit var ivIconTop: ImageView

    /**
     * 顶部标题
     */
    private lateinit var tvTitleTop: TextView

    /**
     * 顶部描述
     */
    private lateinit var tvMessageTop: TextView

    /**
     * 图片
     */
    private lateinit var ivPicRightTop: ImageView

    /**
     * 封装的布局
     */
    private lateinit var view: View

    //实体类
    private var radar: TPCheapRadar? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All constructors end here, so init runs once per instance and sets the lateinit views before
     * build can touch them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 13492, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) return

        // With this as the root, inflate attaches the layout as a child and returns this, so the
        // lookups below search the inflated children.
        view = inflate(context, com.eltatro.common.business.R.layout.layout_order_recommend_header_view, this)
        topLayout = view.findViewById(com.eltatro.common.business.R.id.layout_top) as RelativeLayout
        tvTitle = view.findViewById(com.eltatro.common.business.R.id.tv_title) as TextView
        ivIconTop = view.findViewById(com.eltatro.common.business.R.id.iv_icon_top) as ImageView
        tvTitleTop = view.findViewById(com.eltatro.common.business.R.id.tv_title_top) as TextView
        tvMessageTop = view.findViewById(com.eltatro.common.business.R.id.tv_message_top) as TextView
        ivPicRightTop = view.findViewById(com.eltatro.common.business.R.id.iv_pic_right_top) as ImageView
    }

    /**
     * Returns this for chaining. Calling it before setParams binds nothing, because radar is still
     * null.
     */
    fun build(): TPOrderRecommendHeaderView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13493, arrayOf<Class<*>>(), TPOrderRecommendHeaderView::class.java)
        if (result.isSupported) return result.result as TPOrderRecommendHeaderView
        setData()
        return this
    }

    /**
     * Only stores the data; the views change on the next build. A null radar makes that build do
     * nothing.
     */
    fun setParams(radar: TPCheapRadar?): TPOrderRecommendHeaderView {
        this.radar = radar
        return this
    }

    private fun setData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13494, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        setRadar()
    }


    /**
     * 设置便宜雷达
     */
    private fun setRadar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13495, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // Binding stops without any error when there is no data, or when the host Activity is
        // finishing or destroyed, since Glide rejects loads for a destroyed Activity.
        if (null == radar || null == context || (context as? Activity)?.isFinishing == true || (context as? Activity)?.isDestroyed == true) return

        // The header title comes from localized strings and does not depend on radar.
        tvTitle.setText("✨ ${TPI18nUtil.getString(com.eltatro.common.business.R.string.key_common_index_radar_title)} ✨")
        // A null or empty URL leaves the image as it was; DATA caches the downloaded source data
        // on disk.
        if (!CommonUtils.isEmptyOrNull(radar?.iconUrl)) {
            Glide.with(context).load(radar?.iconUrl).diskCacheStrategy(
                DiskCacheStrategy.DATA).into(ivIconTop)
        }
        if (!CommonUtils.isEmptyOrNull(radar?.radarUrl)) {
            Glide.with(context).load(radar?.radarUrl).diskCacheStrategy(
                DiskCacheStrategy.DATA).into(ivPicRightTop)
        }

        // An empty title or description keeps the text already shown, so a rebind does not clear
        // old values.
        if (!CommonUtils.isEmptyOrNull(radar?.title)) {
            tvTitleTop.setText(radar?.title)
        }

        if (!CommonUtils.isEmptyOrNull(radar?.description)) {
            tvMessageTop.setText(radar?.description)
        }

        // Each build sets a new listener. It reads radar when clicked, so a later setParams
        // changes the target even without a rebuild.
        topLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 13498, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return

                // Without a jump URL the click does nothing and sends no trace.
                if (null != context && !CommonUtils.isEmptyOrNull(radar?.jumpUrl)) {
                    // The trace is sent only for a non-empty businessType, and before navigation.
                    if (!CommonUtils.isEmptyOrNull(radar?.businessType)) {
                        TPTrace.sendOrderRecommendClickTrace(radar?.businessType!!)
                    }
                    RouterHelper.gotoH5Container(context, radar?.jumpUrl)
                }
            }
        })
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
