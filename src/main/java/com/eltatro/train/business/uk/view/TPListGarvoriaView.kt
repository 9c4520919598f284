/*
 * A dismissible list header that shows a garvoria card's title, saving tag and description. The
 * constructors inflate the layout into this view. init(dataModel, clickListener, closeListener)
 * must then fill the texts and wire the taps. Taps on the whole header go to clickListener. The
 * close icon calls closeListener and then the header removes itself from its parent. Both init
 * methods and the close handler first ask PatchProxy and return early when it reports the call as
 * supported.
 */
package com.eltatro.train.business.uk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseDataModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils

class TPListGarvoriaView : LinearLayout {
    private var mData: TPRecommendGarvoriaResponseDataModel? = null
    /**
     * Set during construction, so init(dataModel, ...) can use it right away.
     */
    lateinit var mView: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {

        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 18941, arrayOf<Class<*>>(
                Context::class.java), Void.TYPE).isSupported) {
            return
        }
        // With this view as root, inflate returns this view, so mView refers to the garvoria
        // header itself.
        mView = inflate(context, R.layout.tp_train_uk_item_list_header_garvoria, this)
    }

    fun init(dataModel: TPRecommendGarvoriaResponseDataModel, clickListener: OnClickListener,closeListener:OnClickListener): TPListGarvoriaView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(dataModel, clickListener,closeListener), this, changeQuickRedirect, false, 18942, arrayOf<Class<*>>(TPRecommendGarvoriaResponseDataModel::class.java, OnClickListener::class.java,OnClickListener::class.java), TPListGarvoriaView::class.java)
        if (result.isSupported) {
            return result.result as TPListGarvoriaView
        }

        mData = dataModel
        val addCard: String = TPI18nUtil.getString(R.string.key_221_5698)
        // The title is the localized prefix, one space, then the garvoria name.
        val cardName = "$addCard ${dataModel.garvoRiaInfo.garvoRiaName}"
        mView.findViewById<TextView>(R.id.tv_garvoria_title).text = cardName
        mView.findViewById<TextView>(R.id.tv_garvoria_saving).text = dataModel.discountTag
        mView.findViewById<TextView>(R.id.tv_garvoria_des).text = dataModel.description
        // Taps on the body go to clickListener. The close icon has its own listener, so its taps
        // are handled there instead.
        mView.setOnClickListener(clickListener)

        mView.findViewById<View>(R.id.iv_close).setOnClickListener (object:OnClickListener{
            override fun onClick(view: View?) {
                // When the redirect handles the call, only the click is recorded, closeListener is
                // not called, and the header stays in place.
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 18945, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(view)
                    return
                }
                // closeListener runs before removal, so it still sees the header inside its
                // parent.
                closeListener.onClick(view)
                if (mView.parent != null) {
                    (mView.parent as ViewGroup).removeView(mView)
                }
                UbtCollectUtils.collectClick(view)
            }

        })
        // Returning this lets construction and setup be chained.
        return this
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
