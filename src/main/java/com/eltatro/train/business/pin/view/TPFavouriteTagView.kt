/*
 * Lays out a row of favourite-journey tags and handles taps on them. A caller sets the tag list,
 * listener, selected tag and favourites with chained setters, then calls build, which clears the
 * inner container and adds one TPFavouriteTagItemView per model. Tapping an available tag that is
 * not yet selected marks it selected, replaces tagList with the list the helper returns, stores it
 * in selectTagModel, redraws the whole row and then notifies the listener. Tapping an unavailable
 * tag shows a toast naming its route type instead. The setters only store values, so their effect
 * appears on the next build or tap.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.eltatro.base.application.PalApplication
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.model.common.TPFavouriteJourneyTagModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.view.anim.material.MaterialToast
import com.eltatro.train.R
import java.util.Locale

class TPFavouriteTagView : LinearLayout {

    private var favouriteList: ArrayList<TPFavouriteModel>? = null
    private var onSelectedListener: OnSelectedListener? = null

    //Tag 相关
    private lateinit var flowLayout: LinearLayout
    /**
     * Although declared lateinit, it is given an empty list in the constructor, so calling build
     * before setTagList draws an empty row instead of throwing.
     */
    private lateinit var tagList: ArrayList<TPFavouriteJourneyTagModel>
    /**
     * Written by its setter and by tag taps; nothing in this class reads it back.
     */
    private var selectTagModel: TPFavouriteJourneyTagModel? = null

    fun setFavouriteList(favouriteList: ArrayList<TPFavouriteModel>?): TPFavouriteTagView {
        this.favouriteList = favouriteList
        return this
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener): TPFavouriteTagView {
        this.onSelectedListener = onSelectedListener
        return this
    }

    fun setSelectTagModel(selectTagModel: TPFavouriteJourneyTagModel?) = apply {
        this.selectTagModel = selectTagModel
    }

    fun setTagList(tagList: java.util.ArrayList<TPFavouriteJourneyTagModel>): TPFavouriteTagView {
        this.tagList = tagList
        return this
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        tagList = ArrayList()
        favouriteList = ArrayList()
        init(context)
    }


    private fun init(context: Context) {
        inflate(context, R.layout.view_favourite_journey_layout, this)
        flowLayout = findViewById(R.id.layout_flow)
    }

    //初始化Tag数据
    private fun initTagData() {

    }

    /**
     * One LayoutParams object with weight 1 is created per redraw and handed to every item, so all
     * tags share the same weight and the 5dp side margins set below.
     */
    private fun setJourneyTagLayout() {
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )

        // Clearing the old children first stops each redraw after a tap from stacking a second set
        // of tags.
        flowLayout.removeAllViews()
        tagList.forEach { model ->
            val tagItemView =
                TPFavouriteTagItemView(context ?: PalApplication.getContext()).setFavouriteJourneyTag(
                    model
                ).build()
            tagItemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (model.isAvailable) {
                        // A tap on a tag that is already selected does nothing, so the listener
                        // fires only when the selection changes.
                        if (!model.isSelected) {
                            model.isSelected = true
                            // The redraw below builds the row from whatever list the helper
                            // returns, so the tag styles shown after the tap follow that list's
                            // flags.
                            tagList = TPFavouriteDataHelper.updateJourneyTagList(tagList, model)
                            selectTagModel = model
                            // The row is redrawn before onSelected runs, so the listener is called
                            // with the new selection already shown.
                            setJourneyTagLayout()
                            onSelectedListener?.onSelected(model)
                        }
                    } else {
                        // Names the kind of route the tag stands for: 1 work, 2 home, 3 study
                        val str: String = when(model.favouriteTagType) {
                            1 ->
                                TPI18nUtil.getString(R.string.key_train_favorite_route_type_work).lowercase(Locale.ROOT)
                            2 ->
                                TPI18nUtil.getString(R.string.key_train_favorite_route_type_home).lowercase(Locale.ROOT)
                            3 ->
                                TPI18nUtil.getString(R.string.key_train_favorite_route_type_study).lowercase(Locale.ROOT)
                            else -> TPI18nUtil.getString(R.string.key_train_favorite_route_type_work).lowercase(Locale.ROOT)
                        }
                        // The lowercase route name fills the format argument of the common tag
                        // message. For example, a tag of type 2 puts the lowercase home name into
                        // the toast text.
                        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_common_display_tag_message, str))

                    }
                }
            })
            //add tagItem to layout
            params.leftMargin = DisplayUtils.dp2px(context, 5.0F)
            params.rightMargin = DisplayUtils.dp2px(context, 5.0F)
            tagItemView.layoutParams = params
            flowLayout.addView(tagItemView, params)
        }
    }

    /**
     * Call this after the setters; each call rebuilds the row from the current tagList.
     */
    fun build(): TPFavouriteTagView {
        initTagData()
        setJourneyTagLayout()
        return this
    }

    /**
     * This class only calls it with the tapped model, and only when that tap changes the
     * selection.
     */
    interface OnSelectedListener {
        fun onSelected(selectTagModel: TPFavouriteJourneyTagModel?)
    }
}
