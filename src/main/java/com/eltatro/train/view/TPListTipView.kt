/*
 * Builds a panel of up to three tip sections (announcement, operation, equity), each filled from
 * its own list of TPListTipModel. The constructors inflate layout_list_tip into this view and look
 * up the three section layouts. Callers then chain the list setters and setOnItemClickListener,
 * and call build(). build() runs setData, which fills or hides each section and then hides the
 * whole panel if no section is shown. Most methods first call PatchProxy.proxy; when a patch
 * reports isSupported, the method returns (with the patch's result where it has one) and skips its
 * own body.
 */
package com.eltatro.train.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.train.TPListTipModel
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.train.R

class TPListTipView : RelativeLayout {
    /**
     * The three lists are read only inside build(), so changing one through its setter has no
     * effect on screen until build() is called again.
     */
    private var noticeList: List<TPListTipModel>? = null
    private var operationList: List<TPListTipModel>? = null
    private var equityList: List<TPListTipModel>? = null

    private lateinit var announcementLayout: LinearLayout
    private lateinit var operationLayout: LinearLayout
    private lateinit var equityLayout: LinearLayout
    /**
     * Assigned in init before any item is made; createView uses it to construct every
     * TPListTipItemView.
     */
    private lateinit var context: Context
    /**
     * Result of inflate with this view as root; initView searches it for the three section
     * layouts.
     */
    private lateinit var view: View
    /**
     * Handed to each item view when it is created, so it must be set before build() to reach the
     * items; items built earlier keep the old listener.
     */
    private var onItemClickListener: TPListTipItemView.OnItemClickListener? = null


    /**
     * When noticeList is null or empty, the announcement section is set to GONE and its old
     * children are left in place. Otherwise the section is made visible and rebuilt from the list.
     */
    private fun setAnnouncementView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18997, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isEmptyOrNull(noticeList)) {
            announcementLayout.visibility = View.GONE
            return
        }
        announcementLayout.visibility = View.VISIBLE
        createView(announcementLayout, noticeList)
    }

    /**
     * The three section methods must run before setView, because setView decides the panel's
     * visibility only from the visibility those methods leave on each section.
     */
    private fun setData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18996, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        setAnnouncementView()
        setOperationView()
        setEquityView()
        setView()
    }

    /**
     * Same rule as the announcement section, applied to equityList and equityLayout.
     */
    private fun setEquityView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18999, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isEmptyOrNull(equityList)) {
            equityLayout.visibility = View.GONE
            return
        }
        equityLayout.visibility = View.VISIBLE
        createView(equityLayout, equityList)
    }

    /**
     * Same rule as the announcement section, applied to operationList and operationLayout.
     */
    private fun setOperationView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18998, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isEmptyOrNull(operationList)) {
            operationLayout.visibility = View.GONE
            return
        }
        operationLayout.visibility = View.VISIBLE
        createView(operationLayout, operationList)
    }

    private fun setView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19000, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // This only hides the whole view when all three sections are hidden. Otherwise it shows
        // the view again, so a later build with data is visible.
        if (announcementLayout.visibility == View.GONE && operationLayout.visibility == View.GONE && equityLayout.visibility == View.GONE) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * Creates one TPListTipItemView per model, in list order, each taking its type from the
     * model's itemType. removeAllViews runs first so that repeated build() calls replace items
     * instead of stacking them. For example, calling build() twice with two notices leaves two
     * items, not four.
     */
    private fun createView(viewGroup: LinearLayout, list: List<TPListTipModel>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewGroup, list), this, changeQuickRedirect, false, 19001,
                        arrayOf<Class<*>>(LinearLayout::class.java, List::class.java), Void.TYPE).isSupported) {
            return
        }

        if (CommonUtils.isEmptyOrNull(list)) return
        viewGroup.removeAllViews()
        for (i in list!!.indices) {
            viewGroup.addView(TPListTipItemView(context)
                    .setParams(list[i])
                    .setItemType(list[i].itemType)
                    .setOnItemClickListener(onItemClickListener)
                    .build())
        }

    }

    /**
     * Every constructor chains down to the three-argument one, so init runs exactly once whichever
     * constructor creates the view.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 18992,
                        arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }

        this.context = context
        // Inflating with this as the root attaches the layout's contents to this view.
        view = inflate(context, R.layout.layout_list_tip, this)
        initView()
    }

    /**
     * Must run after inflate, because the section ids are looked up in the inflated layout.
     */
    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18993, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        announcementLayout = view.findViewById<LinearLayout>(R.id.layout_announcement)
        operationLayout = view.findViewById<LinearLayout>(R.id.layout_operation)
        equityLayout = view.findViewById<LinearLayout>(R.id.layout_equity)
    }

    /**
     * Returns this so it can be chained with the list setters before build().
     */
    fun setOnItemClickListener(onItemClickListener: TPListTipItemView.OnItemClickListener): TPListTipView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(onItemClickListener), this, changeQuickRedirect, false, 18994,
                arrayOf<Class<*>>(TPListTipItemView.OnItemClickListener::class.java), TPListTipView::class.java)
        if (result.isSupported) {
            return result.result as TPListTipView
        }

        this.onItemClickListener = onItemClickListener
        return this
    }

    /**
     * These list setters have no patch hook; they only store the list reference and return this.
     */
    fun setNoticeList(noticeList: List<TPListTipModel>?): TPListTipView {
        this.noticeList = noticeList
        return this
    }

    fun setOperationList(operationList: List<TPListTipModel>?): TPListTipView {
        this.operationList = operationList
        return this
    }

    fun setEquityList(equityList: List<TPListTipModel>?): TPListTipView {
        this.equityList = equityList
        return this
    }

    /**
     * Can be called again after new lists are set; each call redoes every section and the panel's
     * own visibility.
     */
    fun build(): TPListTipView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18995,
                arrayOf<Class<*>>(), TPListTipView::class.java)
        if (result.isSupported) {
            return result.result as TPListTipView
        }

        setData()
        return this
    }

    /**
     * Plain Int constants, distinct from 1 to 14, grouped under TipType.
     */
    object TipType {
        const val Strike = 1
        const val ReSearch = 2
        const val NewCustomer = 3
        const val RCSale = 4
        const val Garvoria = 5
        const val NoBookingFee = 6
        const val Voucher = 7
        const val TPCard = 8
        const val LocalTime = 9
        const val EuroStarYouth = 10
        const val GetVoucher = 11
        const val CashBack = 12
        const val MultiSave = 13
        const val EU_Reducer = 14
    }

    companion object {
        // Robust hotfix hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
