/*
 * Builds a footer view that inflates a fixed layout into itself, finds five image views and three
 * text views when it is constructed, and fills them only when build() is called. build() runs
 * setData(), which loads five remote images through Glide and sets three localized labels. Each
 * method first asks PatchProxy whether a patch replaces it, and returns early if so. Each method's
 * entry and exit are bracketed by AppMethodBeat i/o calls that share one id. build() must run
 * after construction, because setData() reads the fields that init assigns.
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
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.tencent.matrix.trace.core.AppMethodBeat

class TPOrderRecommendFooterView : RelativeLayout {

    private lateinit var view : View
    private lateinit var iv1 : ImageView
    private lateinit var iv2 : ImageView
    private lateinit var iv3 : ImageView
    private lateinit var iv4 : ImageView
    private lateinit var iv5 : ImageView
    private lateinit var tv1 : TextView
    private lateinit var tv2 : TextView
    private lateinit var tv3 : TextView

    /**
     * The two shorter constructors pass down to the three-argument one, so init runs once per
     * instance whichever constructor is used.
     */
    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(74950)
        AppMethodBeat.o(74950)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(74951)
        AppMethodBeat.o(74951)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(74952)
        init(context)
        AppMethodBeat.o(74952)
    }

    private fun init(context: Context) {
        AppMethodBeat.i(74953)
        // Every early return still calls AppMethodBeat.o with the same id as the opening i, so
        // each trace entry gets its matching exit.
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 13487, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(74953)
            return
        }
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups below search its children.
        view = inflate(context, 2131428066, this)
        iv1 = view.findViewById(R.id.iv_1)
        iv2 = view.findViewById(R.id.iv_2)
        iv3 = view.findViewById(R.id.iv_3)
        iv4 = view.findViewById(R.id.iv_4)
        iv5 = view.findViewById(R.id.iv_5)
        tv1 = view.findViewById(R.id.tv_1)
        tv2 = view.findViewById(R.id.tv_2)
        tv3 = view.findViewById(R.id.tv_3)
        AppMethodBeat.o(74953)
    }

    private fun setData() {
        AppMethodBeat.i(74955)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13489, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(74955)
            return
        }
        val context = context
        // A null context, or an Activity that CommonUtils reports as killed, skips all image
        // loading and text setting.
        if (context == null || context is Activity && CommonUtils.isActivityKilled(context)) {
            AppMethodBeat.o(74955)
            return
        }
        // DiskCacheStrategy.DATA caches the downloaded source data rather than transformed
        // results, so later builds can reuse the fetched bytes.
        Glide.with(context)
                .load(ImageUrls.TRAINPAL)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv1)
        Glide.with(context)
                .load(ImageUrls.LINE_LEFT)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv2)
        Glide.with(context)
                .load(ImageUrls.LINE_RIGHT)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv3)
        Glide.with(context)
                .load(ImageUrls.SAVE_MONEY)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv4)
        Glide.with(context)
                .load(ImageUrls.GREEN_TRAVEL)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv5)
        // The labels are set at once, while the Glide requests above complete asynchronously.
        tv1.text = TPI18nUtil.getString(R.string.key_trippal_bookflow_orders_6149)
        tv2.text = TPI18nUtil.getString(R.string.key_trippal_bookflow_orders_5938)
        tv3.text = TPI18nUtil.getString(R.string.key_trippal_bookflow_orders_5935)
        AppMethodBeat.o(74955)
    }

    /**
     * Returns this so the call can be chained after construction; a patched implementation may
     * return another instance instead.
     */
    fun build() : TPOrderRecommendFooterView {
        AppMethodBeat.i(74954)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13488, arrayOf<Class<*>>(), TPOrderRecommendFooterView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPOrderRecommendFooterView
            AppMethodBeat.o(74954)
            return patched
        }
        setData()
        AppMethodBeat.o(74954)
        return this
    }

    companion object {
        // Hot-patch redirect hook consulted by the PatchProxy checks above
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the five image addresses that setData passes to Glide, used in order for iv1 through
     * iv5.
     */
    object ImageUrls {
        const val TRAINPAL = "https://cdn.example/images/1os4x12000c31lxzmB3FF.png"
        const val LINE_LEFT = "https://cdn.example/images/1os2g12000c36784j4362.webp"
        const val LINE_RIGHT = "https://cdn.example/images/1os1x12000c36768lA5D6.webp"
        const val SAVE_MONEY = "https://cdn.example/images/1os3u12000c31l93tFD31.webp"
        const val GREEN_TRAVEL = "https://cdn.example/images/1os1212000c31lobn5162.webp"

        /**
         * This block only records a trace entry and exit and assigns nothing.
         */
        init {
            AppMethodBeat.i(74949)
            AppMethodBeat.o(74949)
        }
    }
}
