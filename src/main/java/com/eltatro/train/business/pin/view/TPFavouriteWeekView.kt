/*
 * Shows a row of day cells built from a list of models and lets the user toggle days while keeping
 * at least one selected. setWeekList stores the list, counts its unselected entries and rebuilds
 * the row. setWeekView clears the row and creates a fresh item view for each model. Each view gets
 * a click handler that flips the model's isSelected flag, adjusts the count, rebuilds the row and
 * notifies the listener. The models are changed in place, so the listener and the caller's list
 * see the same updated flags. build just rebuilds from the current list.
 */
package com.eltatro.train.business.pin.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.application.PalApplication
import com.eltatro.base.model.common.TPFavouriteWeekModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.view.anim.material.MaterialToast
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

public class TPFavouriteWeekView : RelativeLayout {

    private lateinit var view: View
    /**
     * This is held by reference, so toggles made here show up in the list the caller passed.
     */
    private var weekList: ArrayList<TPFavouriteWeekModel> = ArrayList()
    /**
     * This must equal the number of models in weekList whose isSelected is false, because the
     * click guard compares it against the list size.
     */
    private var unSelectCount = 0
    private var onSelectedListener: OnSelectedListener? = null
    private lateinit var circularLayout: LinearLayout

    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(78536);
        AppMethodBeat.o(78536);
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(78537);
        AppMethodBeat.o(78537);
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(78538);
        init(context)
        AppMethodBeat.o(78538);
    }

    private fun init(context: Context) {
        AppMethodBeat.i(78539);
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16889,
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(78539);
            return;
        }
        view = RelativeLayout.inflate(context, 2131427988, this)
        circularLayout = view.findViewById(R.id.layout_circular)
        AppMethodBeat.o(78539);
    }

    fun build(): TPFavouriteWeekView {
        AppMethodBeat.i(78541);
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16891,
                arrayOfNulls<Class<*>>(0), TPFavouriteWeekView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteWeekView
            AppMethodBeat.o(78541);
            return patched
        }
        setWeekView()
        AppMethodBeat.o(78541);
        return this
    }

    /**
     * Set the listener before any click is expected. Clicks made while it is null still toggle the
     * day but notify no one.
     */
    fun setOnSelectedListener(onSelectedListener: OnSelectedListener): TPFavouriteWeekView {
        AppMethodBeat.i(78542);
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(onSelectedListener), this, changeQuickRedirect,
                false, 16892, arrayOf<Class<*>>(OnSelectedListener::class.java), TPFavouriteWeekView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteWeekView
            AppMethodBeat.o(78542);
            return patched
        }
        this.onSelectedListener = onSelectedListener
        AppMethodBeat.o(78542);
        return this
    }

    fun setWeekList(weekList: ArrayList<TPFavouriteWeekModel>): TPFavouriteWeekView {
        AppMethodBeat.i(78540);
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(weekList), this, changeQuickRedirect, false,
                16890, arrayOf<Class<*>>(ArrayList::class.java), TPFavouriteWeekView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteWeekView
            AppMethodBeat.o(78540);
            return patched
        }
        this.weekList = weekList

        // The count is recomputed from zero for the new list.
        unSelectCount = 0
        // An empty list leaves the count at zero, and setWeekView then leaves the row empty.
        if (!CommonUtils.isEmptyOrNull(weekList)) {
            for (item in weekList) {
                if (!item.isSelected) {
                    unSelectCount++
                }
            }

        }

        setWeekView()

        AppMethodBeat.o(78540);
        return this
    }

    /**
     *set week view
     */
    @SuppressLint("ResourceType")
    private fun setWeekView() {
        AppMethodBeat.i(78543);
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16893,
                arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            AppMethodBeat.o(78543);
            return;
        }

        // Clearing first lets repeated calls from build, setWeekList and clicks replace the cells
        // instead of appending duplicates.
        circularLayout.removeAllViews()

        if (!CommonUtils.isEmptyOrNull(weekList)) {
            for (item in weekList) {
                // The model is set before build because the cell reads it during build.
                var it = TPFavouriteWeekItemView(context ?: PalApplication.getContext()).setWeekModel(item).build()
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        AppMethodBeat.i(78535);
                        // Even when the patch branch handles the click, the click is still
                        // recorded for collection before returning.
                        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16897,
                                arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(view);
                            AppMethodBeat.o(78535);
                            return;
                        }

                        // at least one day has to stay selected
                        if (item.isSelected && unSelectCount == weekList.size - 1) {
                            MaterialToast.showToast(TPI18nUtil.getString(2131766624))
                        } else {
                            item.isSelected = !item.isSelected
                            if (item.isSelected) {
                                // Keeping the count in step here avoids recounting the list on
                                // every click.
                                unSelectCount--
                            } else {
                                unSelectCount++
                            }
                            // The whole row is rebuilt so every cell picks up its current colour.
                            // The clicked view is discarded and replaced.
                            setWeekView()

                            // The listener is called only after a real toggle, never when the
                            // toast is shown. It receives the changed item and the full list.
                            onSelectedListener?.onSelected(item, weekList)
                        }
                        UbtCollectUtils.collectClick(view);
                        AppMethodBeat.o(78535);
                    }
                })

                circularLayout.addView(it)
            }
        }
        AppMethodBeat.o(78543);
    }

    /**
     *select listener
     */
    public interface OnSelectedListener {
        /**
         * The only call in this class passes a non-null item, even though the parameter type
         * allows null.
         */
        fun onSelected(selectTagModel: TPFavouriteWeekModel?, weekList: ArrayList<TPFavouriteWeekModel>)
    }

    companion object {
        /**
         * This is passed to every PatchProxy call in this class, including the one in the click
         * handler, and starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
