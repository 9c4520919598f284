/*
 * Builds a horizontal row of equal-width tab views from a list of tab configs and keeps their
 * selected state in step with the activity-scoped view model's current tab. A click goes to an
 * optional interceptor, and only its approval calls selectTab on the view model. The observed
 * currentTab then finds the previous and new children by index, so initTabs must build the
 * children first.
 */
package com.eltatro.common.business.home.pages.search.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils

class HomeSearchTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The context must be a FragmentActivity, or construction throws ClassCastException.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    /**
     * Scoped to the activity's ViewModelStore, so this layout shares one instance with other users
     * in that activity.
     */
    private val homeSearchViewModel: HomeSearchViewModel by ViewModelLazy(
        HomeSearchViewModel::class,
        storeProducer = { activity.viewModelStore },
        factoryProducer = {
            activity.application
                ?.let {
                    ViewModelProvider.AndroidViewModelFactory.getInstance(it)
                } ?: throw IllegalArgumentException("ViewModel can be accessed only when Activity is attached")
        })

    /**
     * Kept as a field so initTabs can remove this exact instance before observing again.
     */
    private val tabObserver = Observer<HomeSearchTabConfig> {
        updateSelectedTab(this, it)
    }

    init {
        orientation = HORIZONTAL
    }

    fun initTabs(tabs: List<HomeSearchTabConfig>, listener: TabInterceptor? = null) {
        removeAllViews()
        val horizontalDistance = resources.getDimension(R.dimen.common_dp_8).toInt()
        for ((index, tab) in tabs.withIndex()) {
            val tabItemView = HomeSearchTabItemView(context)
            tabItemView.id = tab.viewIdRes
            tabItemView.initTab(tab)
            tabItemView.setOnClickListener(TabClickListener(listener, tab, this))
            // Zero width with weight 1 gives each tab an equal share, e.g. three tabs each get a
            // third of the width minus margins.
            val lp = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (index > 0) {
                lp.leftMargin = horizontalDistance
            }
            addView(tabItemView, lp)
        }

        // Removing first stops repeated initTabs calls from registering the same observer twice.
        homeSearchViewModel.currentTab.removeObserver(tabObserver)
        homeSearchViewModel.currentTab.observe(activity, tabObserver)
    }

    companion object {
        // Deselects the previously selected tab and selects the current one
        private fun updateSelectedTab(
            layout: HomeSearchTabLayout,
            config: HomeSearchTabConfig,
        ) {
            // A lastIndex of -1 means nothing was selected before: getChildAt(-1) returns null,
            // and the new tab is selected without animation.
            val lastIndex = config.lastIndex()
            val currentIndex = config.index
            if (lastIndex != currentIndex) {
                layout.getChildAt(lastIndex)?.let {
                    (it as? HomeSearchTabItemView)?.run {
                        select(false, true)
                    }
                }
                layout.getChildAt(currentIndex)?.let {
                    (it as? HomeSearchTabItemView)?.run {
                        select(animate = lastIndex != -1)
                    }
                }
            } else {
                layout.getChildAt(currentIndex)?.let {
                    (it as? HomeSearchTabItemView)?.run {
                        select()
                    }
                }
            }
        }
    }

    class TabClickListener(
        private val listener: TabInterceptor?,
        private val config: HomeSearchTabConfig,
        private val layout: HomeSearchTabLayout
    ) : OnClickListener {
        override fun onClick(v: View) {
            // With a null interceptor this comparison is false, so no tab is selected.
            if (listener?.shouldSelectTab(config) == true) {
                layout.homeSearchViewModel.selectTab(config)
            }
            // Runs on every click, whether or not the tab was selected.
            UbtCollectUtils.collectClick(v)
        }

    }
}
