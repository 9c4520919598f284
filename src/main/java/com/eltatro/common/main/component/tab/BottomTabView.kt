/*
 * Renders one bottom-navigation tab from a HomeTabItem into an inflated icon, title and badge,
 * drawing selected or normal images and colors from the isSelected flag. setTab must run before
 * the other public methods, because they all read the lateinit tab. select, playAnimation and
 * updateBadge change the item's animation and badge fields in place, then redraw. When the item
 * carries an animation, the icon plays it from a URL and TabIconAnimatorListener passes playback
 * events to an optional callback.
 */
package com.eltatro.common.main.component.tab

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltatro.base.view.TPLottieImageView
import com.eltatro.train.R
import app.localization.StringResources

/**
 * 底部 TAB 项视图
 */
class BottomTabView
@JvmOverloads
constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){

    // Internal so TabIconAnimatorListener can restore the static image once an animation ends.
    internal lateinit var tabIcon: TPLottieImageView

    private lateinit var tabTitle: TextView

    private lateinit var badgeView: TextView

    // Starts false, so setTab renders the unselected look, and select(false) on a fresh view
    // redraws nothing.
    internal var isSelected = false

    internal lateinit var tab : HomeTabItem

    private fun initXmlLayout(){
        // Attaching to this view makes the item layout its children, so the findViewById calls
        // below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_item, this, true)
        tabIcon = findViewById(R.id.tabIcon)
        tabTitle = findViewById(R.id.tabTitle)
        badgeView = findViewById(R.id.badgeView)
    }

    init {
        initXmlLayout()
    }

    // A new listener is added on every animated call, and each listener removes itself on end or
    // cancel. The callback hears onTabSelected before that listener is attached.
    private fun setTabIcon(callback : TabAnimationAdapter? = null){
        val anim = tab.animation
        if (anim == null){
            tabIcon.setImageResource(if (isSelected) tab.selectedImage else tab.normalImage)
        }else{
            if (!anim.autoPlay){
                tabIcon.pauseAnimation()
            }
            tabIcon.setAutoPlay(anim.autoPlay)
            // With loop set, the repeat count of Int.MAX_VALUE gives endless playback; otherwise 0
            // extra repeats gives one play.
            tabIcon.setRepeatCount(if (anim.loop) Int.MAX_VALUE else 0)
            tabIcon.playNetUrl(anim.json)
            callback?.onTabSelected(this)
            tabIcon.addAnimatorListener(TabIconAnimatorListener(anim = anim, callback = callback, view = this))
        }
    }

    private fun updateContent(init : Boolean){
        setTabIcon()
        tabTitle.text = StringResources.getString(tab.titleResId)
        tabTitle.setTextColor(if (isSelected) tab.selectedColor else tab.normalColor)
        updateBadge(badge = tab.badge)
    }

    fun getTabIconView() : TPLottieImageView{
        return tabIcon
    }

    fun getTabTitleView() : TextView{
        return tabTitle
    }

    fun playAnimation(anim : IconAnimation?,callback : TabAnimationAdapter? = null){
        // An equal animation is a no-op, so null with no animation set does nothing. Null while
        // one is set clears it and falls back to the static image.
        if (tab.animation == anim){
            return
        }
        tab.animation = anim
        setTabIcon(callback)
    }

    fun refreshTitle(){
        val text = StringResources.getString(tab.titleResId)
        tabTitle.text = text
    }

    fun select(selected: Boolean) {
        if (isSelected != selected) {
            isSelected = selected
            // Auto-removable badge and animation are dropped on any selection change, before
            // updateContent redraws without them.
            tab.badge?.let { if (it.autoRemove) tab.badge = null }
            tab.animation?.let { if (it.autoRemove) tab.animation = null }
            updateContent(init = false)
        }
    }

    fun setTab(tab : HomeTabItem){
        this.tab = tab
        updateContent(init = true)
    }

    fun updateBadge(badge : Badge?){
        // Kept on the item so a later select redraw shows the same badge.
        tab.badge = badge
        when(badge){
            is Badge.DotBadge -> {
                badgeView.visibility = View.VISIBLE
                badgeView.text = ""
                // 6dp converted to pixels, e.g. density 3.0 gives an 18px square.
                val sizePx = (6 * context.resources.displayMetrics.density).toInt()
                val layoutParams = badgeView.layoutParams
                layoutParams.width = sizePx
                layoutParams.height = sizePx
                badgeView.layoutParams = layoutParams
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                drawable.setColor(badge.color)
                badgeView.background = drawable
            }
            is Badge.CountBadge -> {
                // A badge without a count is hidden but stays stored on the item.
                if (badge.hasCount()){
                    badgeView.visibility = View.VISIBLE
                    badgeView.text = badge.displayText

                    val layoutParams = badgeView.layoutParams
                    // Reset to wrap content because an earlier dot badge may have left a fixed
                    // size.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    badgeView.layoutParams = layoutParams

                    badgeView.setBackgroundResource(R.drawable.btn_bottom_left_uncorner_red)
                }else {
                    badgeView.visibility = View.GONE
                }
            }
            is Badge.TextBadge -> {
                badgeView.visibility = View.VISIBLE
                badgeView.text = badge.text

                val layoutParams = badgeView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                badgeView.layoutParams = layoutParams

                badgeView.setBackgroundResource(R.drawable.btn_bottom_left_uncorner_red)
            }
            else -> {
                // Null or an unknown badge type hides the badge.
                badgeView.visibility = View.GONE
            }
        }
    }
}
