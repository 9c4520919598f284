/*
 * Shows one search tab as two stacked copies of the same inflated layout, one styled unselected
 * and one selected, and switches between them by changing their alpha instead of restyling one set
 * of views. initTab fills and styles both copies, and reads the tab config while styling. The
 * selected copy starts fully transparent, so the unselected look shows until select is called.
 * select either sets alphas and arrow visibility at once or hands off to animateSelection, which
 * crossfades the copies and the selected copy's arrow over 350 ms.
 */
package com.eltatro.common.business.home.pages.search.view.tab

import accessibility.setAccessibilityDescription
import app.accessibility2.setMaxFontSizeMultiplier

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.common.databinding.ViewSearchTabItemBinding
import com.eltatro.train.R

class HomeSearchTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val unselectedBinding = ViewSearchTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Inflated second, so within this FrameLayout it draws above the unselected copy, and the
     * crossfade relies on that overlap.
     */
    private val selectedBinding = ViewSearchTabItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val selectedTextSize = resources.getDimension(R.dimen.tp_sp_18)
    private val unselectedTextSize = resources.getDimension(R.dimen.tp_sp_16)
    /**
     * Reading this before initTab throws UninitializedPropertyAccessException, and applyTabStyle
     * reads it for backgrounds.
     */
    lateinit var tab: HomeSearchTabConfig

    init {
        // Use a hardware layer for the view
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Initially set selected content as transparent
        selectedBinding.root.alpha = 0f
    }

    /**
     * Only the unselected copy is exposed, so edits made through it do not reach the selected
     * copy.
     */
    val binding: ViewSearchTabItemBinding
        get() = unselectedBinding

    fun initTab(tab: HomeSearchTabConfig) {
        // Must be assigned before the applyTabStyle calls below, since they read tab for the
        // background resources.
        this.tab = tab
        // Configure unselected version
        with(unselectedBinding) {
            tabTitle.text = tab.getTitle()
            tabIcon.setCode(resources.getString(tab.getIconCode()))
            subTitle.text = tab.getSubtitle()
            tabTitle.setMaxFontSizeMultiplier(1.2f, false)
            subTitle.setMaxFontSizeMultiplier(1.2f, false)
            applyTabStyle(this, false)
        }

        // Configure selected version
        with(selectedBinding) {
            tabTitle.text = tab.getTitle()
            tabIcon.setCode(resources.getString(tab.getIconCode()))
            subTitle.text = tab.getSubtitle()
            tabTitle.setMaxFontSizeMultiplier(1.2f, false)
            subTitle.setMaxFontSizeMultiplier(1.2f, false)
            applyTabStyle(this, true)
        }

        // Set accessibility
        setAccessibilityDescription(tab.getContentDescription())
    }

    /**
     * For selected it gives a bold title at the 18 size, hides the icon, shows the subtitle and
     * uses the selected background, and the reverse for unselected.
     */
    private fun applyTabStyle(binding: ViewSearchTabItemBinding, selected: Boolean) {
        with(binding) {
            // Title styling
            tabTitle.isSelected = selected
            tabTitle.setFontFamily(if (selected) {
                "Inter-Bold"
            } else {
                "Inter-Regular"
            })
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                if (selected) selectedTextSize else unselectedTextSize)
            tabTitle.setMaxFontSizeMultiplier(1.2f, false)

            // Icon visibility
            tabIcon.visibility = if (selected) View.GONE else View.VISIBLE

            // Background styling
            tabContent.setBackgroundResource(
                if (selected) tab.getSelectedBgRes() else tab.getUnselectedBgRes()
            )

            // Subtitle visibility
            subTitle.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Calling select() with defaults shows the selected copy at alpha 1, hides the unselected copy
     * and shows the selected arrow, all without animation.
     */
    fun select(selected: Boolean = true, animate: Boolean = false) {
        if (animate) {
            animateSelection(selected)
        } else {
            // Instant visibility change without animation
            unselectedBinding.root.alpha = if (selected) 0f else 1f
            selectedBinding.root.alpha = if (selected) 1f else 0f

            // Arrow visibility
            unselectedBinding.selectArrow.apply {
                // The unselected copy's arrow stays hidden in both states, so at most one arrow is
                // ever visible.
                visibility = View.INVISIBLE
                alpha = 0f
            }
            selectedBinding.selectArrow.apply {
                visibility = if (selected) View.VISIBLE else View.INVISIBLE
                alpha = if (selected) 1f else 0f
            }
        }
    }

    /**
     * Start alphas are set explicitly in each branch, so every fade covers the full 0 to 1 range
     * whatever state an earlier call left behind.
     */
    fun animateSelection(selected: Boolean) {
        if (selected) {
            // Fade from unselected to selected version
            unselectedBinding.root.alpha = 1f
            selectedBinding.root.alpha = 0f

            // Start arrow at alpha 0
            unselectedBinding.selectArrow.visibility = View.INVISIBLE
            selectedBinding.selectArrow.visibility = View.VISIBLE
            // Made visible but transparent so it can fade in together with the copy.
            selectedBinding.selectArrow.alpha = 0f

            // Crossfade animations
            unselectedBinding.root.animate()
                .alpha(0f)
                .setDuration(350)
                .start()

            selectedBinding.root.animate()
                .alpha(1f)
                .setDuration(350)
                .start()

            // Animate arrow fade-in
            selectedBinding.selectArrow.animate()
                .alpha(1f)
                .setDuration(350)
                .start()
        } else {
            // Fade from selected to unselected version
            unselectedBinding.root.alpha = 0f
            // Both copies fade over the same 350 ms, so as one fades in the other fades out.
            selectedBinding.root.alpha = 1f

            // Keep arrow visible during transition
            unselectedBinding.selectArrow.visibility = View.INVISIBLE
            // The arrow stays visible for the fade-out and is hidden only by the end action below.
            selectedBinding.selectArrow.visibility = View.VISIBLE

            // Crossfade animations
            unselectedBinding.root.animate()
                .alpha(1f)
                .setDuration(350)
                .start()

            selectedBinding.root.animate()
                .alpha(0f)
                .setDuration(350)
                .start()

            // Animate arrow fade-out
            selectedBinding.selectArrow.animate()
                .alpha(0f)
                .setDuration(350)
                .withEndAction {
                    // The end action runs only if the fade finishes normally, so if it is
                    // cancelled the arrow keeps its last visibility.
                    selectedBinding.selectArrow.visibility = View.INVISIBLE
                }
                .start()
        }
    }
}
