/*
 * Builds the flight search root screen: a header background image that stretches when the user
 * pulls down, a toolbar that fades in as the outer scroll view scrolls, and a ViewPager of three
 * trip-type pages linked to a tab layout. The init block inflates the layout into this view and
 * sizes the status bar spacer, toolbar margin and background from the status bar height.
 * dispatchTouchEvent watches gestures and, once a downward pull starts with every scroll at its
 * top, resizes the background; reset animates it back. initViewPager builds the pages and reports
 * page changes to both view models, and one of the three style methods picks the toolbar look.
 */
package com.ctrip.ibu.flight.module.main.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ctrip.ibu.flight.module.main.adapter.FlightMainPagerAdapter
import com.ctrip.ibu.flight.module.main.view.FlightMultiTripFragment
import com.ctrip.ibu.flight.module.main.view.FlightOWayRTripFragment
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMainViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightDeviceParamsUtil
import com.ctrip.ibu.flight.tools.utils.FlightIconFontUtil
import com.ctrip.ibu.flight.widget.view.TextDrawable
import com.ctrip.ibu.utility.ViewUtil
import com.eltatro.flight.databinding.TripFlightViewMainRootBinding
import com.eltatro.train.R
import kotlin.math.abs
import kotlin.math.min

/**
 * Implements the scroll listener so setHomeStyle and setMainStyle can register this view on
 * binding.scrollView.
 */
class FlightMainRootView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollView.OnScrollChangeListener {

    val binding: TripFlightViewMainRootBinding
    var mAdapter: FlightMainPagerAdapter? = null

    /**
     * Pointer position from the previous DOWN or MOVE event, so each MOVE delta covers one event,
     * not the whole gesture.
     */
    private var mLastX: Float = 0.toFloat()
    private var mLastY: Float = 0.toFloat()

    /**
     * Largest height the stretched background may reach, set to the screen height in pixels.
     */
    private var mMaxDownHeight: Int = 0
    /**
     * Resting background height, status bar plus 170dp, which a pull never goes below and reset
     * animates back to.
     */
    private var mAppCompatIvHeight: Int = 0

    /**
     * True while MOVE events resize the background, and cleared by reset or when the height falls
     * back to rest.
     */
    private var mIsPullDowning = false
    /**
     * Set when the first pointer lifts in a multi-touch gesture, after which MOVE, UP and CANCEL
     * are not dispatched until the next ACTION_DOWN clears it.
     */
    private var mIsPointerUpReset = false

    private var mAnimator: ValueAnimator? = null

    /**
     * Colour last applied to the navigation icon, so updateColor only runs when it differs.
     */
    private var mNavigatorIconColorResId = R.color.trip_flight_color_black

    init {
        // Passing this as the parent attaches the inflated layout as children of this FrameLayout.
        binding = TripFlightViewMainRootBinding.inflate(LayoutInflater.from(context), this)

        val statusHeight = FlightDeviceParamsUtil.getStatusBarHeight(context)
        initToolbarStatusBar(statusHeight)
        initBackgroundImage(statusHeight)
    }

    /**
     * Reads actionBarSize from the theme, falling back to 54dp, and recycles the TypedArray after
     * reading.
     */
    private fun getToolBarHeight(): Int {
        val attrs = intArrayOf(R.attr.actionBarSize)
        val ta = context.obtainStyledAttributes(attrs)
        val toolBarHeight = ta.getDimensionPixelSize(0, ViewUtil.dp2px(context, 54f))
        ta.recycle()
        return toolBarHeight
    }

    private fun initBackgroundImage(statusHeight: Int) {
        // For example, a 24px status bar and 170dp at density 3 (510px) give a resting height of
        // 534px.
        mAppCompatIvHeight = statusHeight + 170f.dp2px()
        binding.backgroundIv.layoutParams.height = mAppCompatIvHeight
        mMaxDownHeight = resources.displayMetrics.heightPixels
        binding.backgroundIv.setBackgroundResource(R.drawable.trip_flight_pic_search_flights_background)
    }

    private fun initToolbarStatusBar(statusHeight: Int) {
        binding.statusBar.layoutParams.height = statusHeight
        binding.flightToolBar.titleTv.setTextAppearance(binding.flightToolBar.titleTv.context, R.style.TextAppearance_Trip_Medium_Title_18sp)
        binding.flightToolBar.setTitleColor(R.color.trip_flight_color_black)
        val lp = binding.flightToolBar.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = statusHeight
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * percent runs from 0 (transparent) to 1 (opaque) and sets the status bar, toolbar background
     * and title alpha directly.
     */
    private fun onOffsetChangedToolbar(percent: Float) {
        binding.statusBar.alpha = percent
        binding.flightToolBar.background.alpha = (255 * percent).toInt()
        binding.flightToolBar.titleTv.alpha = percent

        ((percent * 2).apply {
            // percent * 2 splits the range in half, so the icon fades out over the first half and
            // back in over the second. At percent 0.25 the alpha is (1 - 0.5) * 255 = 127, at 0.5
            // it is 0 (else branch), and at 0.75 it is 127 again.
            if (this > 1) {
                if (mNavigatorIconColorResId != R.color.trip_flight_color_black) {
                    mNavigatorIconColorResId = R.color.trip_flight_color_black
                    (binding.flightToolBar.navigationIcon as? TextDrawable)
                            ?.updateColor(R.color.trip_flight_color_black.color(context))
                }

                binding.flightToolBar.navigationIcon?.alpha = ((this - 1) * 255).toInt()
            } else {
                if (mNavigatorIconColorResId != R.color.trip_flight_color_black) {
                    mNavigatorIconColorResId = R.color.trip_flight_color_black
                    (binding.flightToolBar.navigationIcon as? TextDrawable)
                            ?.updateColor(R.color.trip_flight_color_black.color(context))
                }

                binding.flightToolBar.navigationIcon?.alpha = ((1 - this) * 255).toInt()
            }
        })

        // The 2dp shadow appears only when the toolbar is fully opaque.
        if (percent >= 1) {
            binding.flightToolBar.elevation = 2f.dp2px().toFloat()
        } else {
            binding.flightToolBar.elevation = 0f
        }
    }

    // Animates the stretched background back to its default height
    private fun reset() {
        mIsPullDowning = false
        // Nothing is animated when the background is already at or below its resting height.
        if (binding.backgroundIv.height > mAppCompatIvHeight) {
            // Kept in a field so the next ACTION_DOWN can cancel it and a new pull starts from the
            // current height.
            mAnimator = ValueAnimator.ofInt(binding.backgroundIv.height, mAppCompatIvHeight)
            mAnimator?.duration = 300L
            mAnimator?.interpolator = AccelerateDecelerateInterpolator()
            mAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    binding.backgroundIv.layoutParams.height = animator.animatedValue as Int
                    // Changing layout params alone does not relayout, so the container is asked to
                    // lay out again on each frame.
                    binding.cslContainer.requestLayout()
                }
            })
            mAnimator?.start()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // setLayerStyle hides the background, which turns off all pull handling here.
        if (binding.backgroundIv.visibility == View.GONE) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastY = ev.y
                mLastX = ev.x

                mIsPointerUpReset = false
                // Stops any running reset so the new gesture starts from where the background is
                // now.
                mAnimator?.cancel()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // actionIndex 0 means the first pointer lifted while others stay down.
                if (ev.actionIndex == 0) {
                    mIsPointerUpReset = true
                    reset()
                }
            }
            MotionEvent.ACTION_MOVE -> {

                if (mIsPointerUpReset) {
                    return false
                }

                val deltaY = ev.y - mLastY
                val deltaX = ev.x - mLastX
                mLastY = ev.y
                mLastX = ev.x

                //判断是否想要下拉
                if (deltaY > 3 && deltaY / abs(deltaX) > 3 && binding.scrollView.scrollY == 0) {
                    // Reached only when the move goes down by more than 3px, is over three times
                    // more vertical than horizontal, and the outer scroll view is at its top. With
                    // zero horizontal movement the ratio is infinite, so the check passes. The
                    // current page must also be a NestedScrollView at its top.
                    val fragment: Fragment? = (binding.viewPager.adapter as? FlightMainPagerAdapter)?.getCurrentFragment()
                    if (fragment?.view is NestedScrollView &&
                            (fragment.view as NestedScrollView).scrollY == 0) {
                        // A copy sent as ACTION_CANCEL tells the children their gesture ended, and
                        // the copy is recycled after use.
                        val ev2 = MotionEvent.obtain(ev)
                        ev2.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(ev2)
                        ev2.recycle()
                        mIsPullDowning = true
                    }
                }

                if (mIsPullDowning) {
                    // At the maximum height, further downward moves are consumed here and never
                    // reach the children.
                    if (deltaY > 0 && binding.backgroundIv.height == mMaxDownHeight) {
                        return true
                    }
                    // Dividing by 3 adds resistance, so a 90px drag grows the background by 30px.
                    // Upward moves shrink it, and growth is clamped to the screen height.
                    var curHeight = binding.backgroundIv.height + (deltaY / 3).toInt()
                    if (curHeight > mMaxDownHeight) {
                        curHeight = mMaxDownHeight
                    }

                    // Once pushed back to rest, the pull ends and the event is rewritten as
                    // ACTION_DOWN so the children start a fresh gesture from here.
                    if (curHeight <= mAppCompatIvHeight) {
                        mIsPullDowning = false
                        binding.backgroundIv.layoutParams.height = mAppCompatIvHeight
                        binding.cslContainer.requestLayout()
                        ev.action = MotionEvent.ACTION_DOWN
                        return super.dispatchTouchEvent(ev)
                    }
                    binding.backgroundIv.layoutParams.height = curHeight
                    binding.cslContainer.requestLayout()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                if (mIsPointerUpReset) {
                    return false
                }
                // UP or CANCEL animates the background back unless a pointer-up already did.
                reset()
            }
        }

        // All other events, including pull moves, still reach the children.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pages 0 and 1 are FlightOWayRTripFragment and page 2 is multi-trip. islazy is false only for
     * the page that matches mTripType, so a value of 1 makes just the second page eager, and null
     * makes every page lazy.
     */
    fun initViewPager(fragmentManager: FragmentManager, mainViewModel: FlightMainViewModel, orViewModel: FlightORViewModel) {
        val firstPageType = mainViewModel.mTripType.value
        val flightOWayRTripFragment = FlightOWayRTripFragment().apply {
            arguments = Bundle().apply {
                putInt("key_flt_main_fragment_type", 0)
                putBoolean("key_flt_main_fragment_islazy", firstPageType == null || firstPageType != 0)
            }
        }
        val flightOWayRTripFragment2 = FlightOWayRTripFragment().apply {
            arguments = Bundle().apply {
                putInt("key_flt_main_fragment_type", 1)
                putBoolean("key_flt_main_fragment_islazy", firstPageType == null || firstPageType != 1)
            }
        }
        val flightMultiTripFragment = FlightMultiTripFragment().apply {
            arguments = Bundle().apply {
                putInt("key_flt_main_fragment_type", 2)
                putBoolean("key_flt_main_fragment_islazy", firstPageType == null || firstPageType != 2)
            }
        }
        mAdapter = FlightMainPagerAdapter(fragmentManager, listOf(flightOWayRTripFragment, flightOWayRTripFragment2, flightMultiTripFragment))
        binding.viewPager.adapter = mAdapter
        // A limit of 2 keeps all three pages alive while swiping.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.viewPager.setPositionAndOffset(position, positionOffset)
            }

            // The selected position is passed on as the trip type, so positions 0 to 2 match the
            // type values put in the bundles.
            override fun onPageSelected(position: Int) {
                orViewModel.onPageSelected(position)
                mainViewModel.setTripType(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The fade runs over the first 54dp of scroll. At density 3 that is 162px, so scrollY 81
        // gives 0.5, and anything past 162 is clamped to 1.
        onOffsetChangedToolbar(min(scrollY.toFloat() / 54f.dp2px(), 1f))
    }

    fun setHomeStyle() {
        binding.flightToolBar.title = R.string.key_flight_search_title.shark()
        // The home style has no navigation icon, and calling onOffsetChangedToolbar(0f) resets the
        // toolbar to transparent before scroll updates begin.
        binding.flightToolBar.navigationIcon = null

        onOffsetChangedToolbar(0f)
        binding.scrollView.setOnScrollChangeListener(this)
    }

    fun setMainStyle() {
        binding.flightToolBar.title = R.string.key_flight_search_title.shark()
        binding.flightToolBar.navigationIcon = FlightIconFontUtil.getDrawableWithAlpha(context, R.string.ic_back_android, R.color.trip_flight_color_black, 24, true)


        onOffsetChangedToolbar(0f)
        binding.scrollView.setOnScrollChangeListener(this)
    }

    /**
     * Hides the background and title and adds no scroll listener. The tab layout gets a top margin
     * of status bar plus toolbar height and a white background.
     */
    fun setLayerStyle() {
        binding.flightToolBar.title = R.string.key_flight_listsearch_title.shark()
        binding.flightToolBar.navigationIcon = FlightIconFontUtil.getDrawableWithAlpha(context, R.string.ic_cross, R.color.trip_flight_color_black, 24, true)

        binding.backgroundIv.visibility = View.GONE
        binding.tvFlightTitle.visibility = View.GONE
        (binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getToolBarHeight() + FlightDeviceParamsUtil.getStatusBarHeight(context)
        binding.tabLayout.setBackgroundResource(R.color.trip_flight_color_white)
    }
}
