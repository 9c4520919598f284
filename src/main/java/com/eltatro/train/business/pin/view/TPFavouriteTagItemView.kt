/*
 * Renders one favourite-journey tag as an icon text and a message inside a styled container. The
 * constructors inflate the layout and bind the child views, so every instance has them before any
 * setter runs. Callers pass a model with setFavouriteJourneyTag and then call build, which copies
 * the model's icon and message and styles the row from its two flags. Both public methods return
 * the view so they can be chained.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.eltatro.base.model.common.TPFavouriteJourneyTagModel
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.train.R

class TPFavouriteTagItemView : LinearLayout {

    private lateinit var view: View
    private lateinit var contentLayout: LinearLayout
    private lateinit var ivImage: TPI18nTextView
    private lateinit var tvMessage: TPI18nTextView
    /**
     * Stays null until setFavouriteJourneyTag runs; while it is null, build leaves the child views
     * untouched.
     */
    private var tagModel: TPFavouriteJourneyTagModel? = null

    fun setFavouriteJourneyTag(tagModel: TPFavouriteJourneyTagModel): TPFavouriteTagItemView {
        this.tagModel = tagModel
        return this
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // lookups below search that attached tree.
        view = inflate(context, R.layout.view_favourite_journey_tag, this)
        ivImage = view.findViewById(R.id.iv_image)
        tvMessage = view.findViewById(R.id.tv_message)
        contentLayout = view.findViewById(R.id.layout_content)
    }

    /**
     * There are three outcomes. When isAvailable is false, the row gets the disabled background
     * and regular text whatever isSelected is. When it is available and selected, the text is
     * bold. When it is available but not selected, the row gets the light background.
     */
    private fun setState(isAvailable: Boolean, isSelected: Boolean): TPFavouriteTagItemView {
        if (isAvailable) {
            if (isSelected) {
                contentLayout.setBackgroundResource(R.drawable.bg_favorite_van_14_99_200)
                tvMessage.setTextColor(resources.getColor(R.color.color_main_6))
                tvMessage.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                contentLayout.setBackgroundResource(R.drawable.bg_favorite_van_14_99_200_light)
                tvMessage.setTextColor(resources.getColor(R.color.color_main_1_6))
                tvMessage.setTypeface(Typeface.DEFAULT)
            }
        } else {
            contentLayout.setBackgroundResource(R.drawable.bg_favorite_van_14_99_200_disabled)
            tvMessage.setTextColor(resources.getColor(R.color.color_current_location_primary_text_dark))
            tvMessage.setTypeface(Typeface.DEFAULT)
        }

        return this
    }

    /**
     * Call this after setFavouriteJourneyTag. Calling it again after setting a new model
     * re-applies the text and the style.
     */
    fun build(): TPFavouriteTagItemView {
        tagModel?.run {
            ivImage.setText(tagIcon)
            tvMessage.setText(getTagMessage())
            setState(isAvailable, isSelected)
        }
        return this
    }
}
