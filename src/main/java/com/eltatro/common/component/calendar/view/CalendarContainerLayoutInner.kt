/*
 * Builds a calendar screen's whole view tree in code inside a CoordinatorLayout: a fixed header
 * bar, a content view below it, and up to three bars anchored to the bottom (low-price toggle,
 * date-time selector, confirm button), chosen from TPCalendarConfig flags. The bars float over the
 * content, so the content's bottom margin is recomputed from the bars' current heights. This
 * happens once from a posted runnable after construction and again on every global layout pass
 * while the view is attached. The builder code and the margin code share no references; they meet
 * only through fixed view ids looked up with findViewById, so the ids and the repeated flag
 * expressions must stay in step.
 */
package com.eltatro.common.component.calendar.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.train.R
import com.eltatro.train.R.id as ViewIds

import ctrip.base.ui.base.widget.CustomLayoutUtils
import ctrip.foundation.FoundationContextHolder

/**
 * The view acts as its own root: the init block sets this view's id and layout params and then
 * adds every child, so the tree is complete as soon as the constructor returns.
 */
class CalendarContainerLayoutInner(context: Context, config: TPCalendarConfig) : CoordinatorLayout(context) {

    /**
     * Kept in a field because ViewTreeObserver removes listeners by identity, so the instance
     * added on attach must be the one removed on detach. It is initialized before init runs
     * because it is declared first.
     */
    private val globalLayoutAdjuster = GlobalLayoutAdjuster(this, this, config)

    init {
        // Children are added in this order, which sets their default drawing order: later bars
        // draw over earlier ones and over the content unless elevation differs, and the selector
        // gets 8dp.
        CalendarContainer(this, ViewIds.calendarContainer) {
            // The header goes first so the content's ScrollingViewBehavior has an AppBarLayout
            // sibling to sit below.
            AppBarContainer(it, ViewIds.calendarAppBarLayout)
            FragmentContainer(it, ViewIds.calendarContentLayout, config)

            // Single-route departure selection: the low-price toggle lives inside the date-time selector
            val useRadioGroup = !config.quickSelectOnSingleDate &&
                               !config.isAllDaySearch &&
                               !config.supportRoundTrip &&
                               !config.isReturnDateSelection &&
                               config.isSingleRouteType

            // LowPriceSwitchLayout (independent bottom layout when the toggle is not inside the selector)
            if (!config.quickSelectOnSingleDate && !useRadioGroup) {
                // All-day search without round trip always shows the bar; every other mode shows
                // it only when showLowPrice is exactly true, so null counts as hidden. Example:
                // isAllDaySearch true, supportRoundTrip false and showLowPrice null gives a
                // visible bar.
                val showLowPriceForSingleTrip = config.isAllDaySearch && !config.supportRoundTrip
                // Built only when the toggle is not folded into the selector; with useRadioGroup
                // true the toggle is created inside DateTimeSelectorLayout instead, so at most one
                // toggle bar exists.
                LowPriceSwitchLayout(it, ViewIds.calendarLowPriceLayout, showLowPriceForSingleTrip || (config.showLowPrice == true))
            }

            if (!config.quickSelectOnSingleDate) {
                // The selector is created whenever quick select is off, even when it starts
                // hidden, so the margin code can always find it by id.
                DateTimeSelectorLayout(it, ViewIds.calendarDateTimeSelector, config, shouldShowDateTimeSelector(config), useRadioGroup)
            }

            // Confirm Button (independent floating bottom bar for RoundTrip mode)
            if (config.supportRoundTrip) {
                // The container's id is throwaway; the margin code finds the inner button by its
                // fixed calendarConfirmButton id and measures the button alone, not its shadow or
                // margins.
                ConfirmButtonLayout(it, View.generateViewId())
            }

            // Adjust bottom margin of content layout after initial layout pass
            it.post(AdjustMarginRunnable(this, it, config))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so layout passes that happen while the view is detached
        // never reach the margin code.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutAdjuster)
    }

    override fun onDetachedFromWindow() {
        // Removed before super.onDetachedFromWindow so the listener comes off the same observer it
        // was added to.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutAdjuster)
        super.onDetachedFromWindow()
    }

    /**
     * Configures the root itself rather than creating a view: it assigns the id, fills a
     * FrameLayout-style parent, lets system window insets pad it, then runs the builder lambda
     * with the same view.
     */
    private fun CalendarContainer(
        parent: CoordinatorLayout,
        id: Int,
        content: (parent: CoordinatorLayout) -> Unit,
    ) {
        parent.id = id
        parent.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        parent.fitsSystemWindows = true
        content(parent)
    }

    private fun ContentContainer(
        parent: CoordinatorLayout,
        id: Int,
        content: (parent: LinearLayout) -> Unit,
    ) {
        val contentLayout = LinearLayout(parent.context).apply {
            this.id = id
            orientation = LinearLayout.VERTICAL
            layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }
        content(contentLayout)
        parent.addView(contentLayout)
    }

    /**
     * Header container, 48dp tall; the 0dp elevation together with a null outline provider drops
     * the shadow AppBarLayout would otherwise draw below itself.
     */
    private fun AppBarContainer(
        parent: CoordinatorLayout,
        id: Int,
    ) {
        val appBarLayout = AppBarLayout(parent.context).apply {
            this.id = id
            layoutParams = CoordinatorLayout.LayoutParams(
                MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            )
            elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            )
            outlineProvider = null
            // The header row is added inside apply, so the RelativeLayout becomes the app bar's
            // only child.
            PageHeaderLayout(this)
        }
        parent.addView(appBarLayout)
    }

    /**
     * Content view: ScrollingViewBehavior lays it out below the AppBarLayout sibling, and its
     * bottom margin starts at 0 until adjustFragmentContainerBottomMargin sets it from the bottom
     * bars.
     */
    private fun FragmentContainer(parent: CoordinatorLayout, id: Int, config: TPCalendarConfig) {
        val fLayout = CalendarControllerView(parent.context).apply {
            this.id = id
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                behavior = AppBarLayout.ScrollingViewBehavior()
                bottomMargin = 0
            }
        }
        parent.addView(fLayout)
    }

    /**
     * Bottom toggle bar pinned by CoordinatorLayout gravity; it is made clickable so taps on its
     * empty area are consumed instead of falling through to the content underneath.
     */
    private fun LowPriceSwitchLayout(parent: CoordinatorLayout, id: Int, show: Boolean) {
        val lowPriceView = RelativeLayout(parent.context).apply {
            this.id = id
            // Initial visibility
            visibility = if (show) View.VISIBLE else View.GONE
            layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = android.view.Gravity.BOTTOM
            }
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            isClickable = true

            // Shadow View (Top of container)
            val shadowView = View(context).apply {
                layoutParams = CoordinatorLayout.LayoutParams(
                    MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                ).apply {
                    gravity = android.view.Gravity.TOP
                }
                // Gradient from #F8F8FA to transparent
                background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#F8F8FA"),
                        Color.parseColor("#00000000")
                    )
                )
            }

            // Low-price toggle
            val toggleContainer = LowPriceHelper.createToggleView(context, this)

            // The toggle is added before the shadow, so the 10dp gradient draws on top of the
            // toggle's upper edge rather than beneath it.
            addView(toggleContainer)
            addView(shadowView)

        }
        parent.addView(lowPriceView)
    }

    /**
     * Floating round-trip confirm bar: a 10dp shadow over a full-width 48dp rounded button. With
     * margins of 16dp on the sides and top and 24dp at the bottom, the wrap-content container ends
     * up 16 + 48 + 24 = 88dp tall.
     */
    private fun ConfirmButtonLayout(parent: CoordinatorLayout, id: Int) {
        val container = FrameLayout(parent.context).apply {
            this.id = id
            layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = android.view.Gravity.BOTTOM
            }
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            isClickable = true

            // Shadow View
            val shadowView = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                ).apply {
                    gravity = android.view.Gravity.TOP
                }
                // Gradient from #10000000 to transparent
                background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#10000000"),
                        Color.parseColor("#00000000")
                    )
                )
            }
            addView(shadowView)

            // Confirm Button
            val buttonContainer = TPI18nTextView(context).apply {
                this.id = ViewIds.calendarConfirmButton
                // The label is set as a literal; only id, look and clickability are configured
                // here, and no click handler.
                text = "Confirm"
                setTextColor(Color.WHITE)
                textSize = 16f
                gravity = android.view.Gravity.CENTER
                setTypeface(null, android.graphics.Typeface.BOLD)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setCornerRadius(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 8f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        )
                    )
                    // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt
                    // keeps the same 32 bits as an ARGB color.
                    setColor(0xFF2B6DF0.toInt())
                }
                layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 48f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                ).apply {
                    setMargins(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 24f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt()
                    )
                }
                isClickable = true
                isFocusable = true
            }
            addView(buttonContainer)
        }
        parent.addView(container)
    }

    /**
     * Bottom date-time selector. When the low-price toggle belongs inside the selector,
     * the toggle and the inflated selector are stacked in one bottom container.
     */
    private fun DateTimeSelectorLayout(
        parent: CoordinatorLayout,
        id: Int,
        config: TPCalendarConfig,
        shouldShowNow: Boolean,
        showLowPriceInsideSelector: Boolean,
    ) {
        // Both branches give the outermost bottom view the calendarDateTimeSelector id and the
        // initial visibility. So the margin code measures the whole stack (shadow, toggle and
        // selector) in the first case and the selector alone in the second.
        if (showLowPriceInsideSelector) {
            val container = LinearLayout(parent.context).apply {
                this.id = id
                orientation = LinearLayout.VERTICAL
                visibility = if (shouldShowNow) View.VISIBLE else View.GONE
                layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = android.view.Gravity.BOTTOM
                }
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                // Elevation sits on the wrapper, and the inflated selector's own elevation is
                // zeroed below, so the stack casts a single shadow.
                elevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                )

                // Shadow View (Top of container)
                val shadowView = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt()
                    )
                    background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor("#F8F8FA"),
                            Color.parseColor("#00000000")
                        )
                    )
                }
                addView(shadowView)

                // Low-price toggle without top padding
                val toggleContainer = LowPriceHelper.createToggleView(context, this)
                // Keeps the helper's left, right and bottom padding and only clears the top, since
                // the shadow view already provides the gap above.
                toggleContainer.setPadding(
                    toggleContainer.paddingLeft,
                    0,
                    toggleContainer.paddingRight,
                    toggleContainer.paddingBottom
                )
                addView(toggleContainer)

                // Inflating with this as root but without attaching lets the XML layout params be
                // generated as LinearLayout params before addView.
                val selectorView = LayoutInflater.from(context)
                    .inflate(R.layout.calendar_date_time_selector, this, false)
                selectorView.elevation = 0f
                configureDateTimeSelectorViews(selectorView, config)
                addView(selectorView)
            }
            parent.addView(container)
        } else {
            // Inflated with a null root, so the XML root's layout params are dropped; that is why
            // CoordinatorLayout params are assigned explicitly below. The id from XML is replaced
            // as well.
            val selectorView = LayoutInflater.from(parent.context)
                .inflate(R.layout.calendar_date_time_selector, null)
            selectorView.id = id
            selectorView.visibility = if (shouldShowNow) View.VISIBLE else View.GONE
            selectorView.layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = android.view.Gravity.BOTTOM
            }
            selectorView.elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            )
            configureDateTimeSelectorViews(selectorView, config)
            parent.addView(selectorView)
        }
    }

    /**
     * Runs the margin calculation once from the root's message queue after construction, when
     * children are expected to have sizes.
     */
    private class AdjustMarginRunnable(
        private val inner: CalendarContainerLayoutInner,
        private val layout: CoordinatorLayout,
        private val config: TPCalendarConfig,
    ) : Runnable {
        override fun run() {
            inner.adjustFragmentContainerBottomMargin(layout, config)
        }
    }

    /**
     * Re-runs the same calculation after every layout pass, so showing or hiding a bottom bar
     * later updates the content margin.
     */
    private class GlobalLayoutAdjuster(
        private val inner: CalendarContainerLayoutInner,
        private val layout: CoordinatorLayout,
        private val config: TPCalendarConfig,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            inner.adjustFragmentContainerBottomMargin(layout, config)
        }
    }

    /**
     * Picks one bottom margin for the content view from config flags and the live heights of the
     * bottom bars, falling back to fixed dp values when a bar has no size yet. Each branch uses at
     * most one bar's height, never a sum.
     */
    private fun adjustFragmentContainerBottomMargin(parent: CoordinatorLayout, config: TPCalendarConfig) {
        // Laid-out height, falling back to the measured height
        fun currentHeight(view: View?): Int {
            if (view == null) return 0
            // Before the first layout, height is 0 but measuredHeight may already be set; for
            // example, height 0 with measuredHeight 240 returns 240. Zero or negative results
            // become 0.
            val height = if (view.height > 0) view.height else view.measuredHeight
            return if (height > 0) height else 0
        }

        // Without the content view there is nothing to adjust, so the method returns silently.
        val fragmentContainer = parent.findViewById<CalendarControllerView>(ViewIds.calendarContentLayout) ?: return
        val lowPriceView = parent.findViewById<View>(ViewIds.calendarLowPriceLayout)
        val dateTimeSelectorView = parent.findViewById<View>(ViewIds.calendarDateTimeSelector)
        val confirmButtonView = parent.findViewById<View>(ViewIds.calendarConfirmButton)

        // Same expression as in init; if the two drift apart, the margin would be computed for a
        // layout that was not built.
        val useRadioGroup = !config.quickSelectOnSingleDate &&
                           !config.isAllDaySearch &&
                           !config.supportRoundTrip &&
                           !config.isReturnDateSelection &&
                           config.isSingleRouteType

        // isShown also requires every ancestor to be visible and the view to be in a window, so a
        // bar inside a hidden parent counts as absent.
        val hasLowPriceView = lowPriceView != null && lowPriceView.visibility == View.VISIBLE && lowPriceView.isShown
        val hasDateTimeSelector = dateTimeSelectorView != null && dateTimeSelectorView.visibility == View.VISIBLE && dateTimeSelectorView.isShown
        val hasConfirmButton = config.supportRoundTrip && confirmButtonView != null && confirmButtonView.isShown

        var targetBottomMargin = 0

        // 1. Calculate Low Price Height
        val lowPriceHeight = currentHeight(lowPriceView)
        // Heights of 20dp or less are treated as no bar. Example at density 3: the threshold is
        // 60px, so a 45px toggle yields 0 and a 150px toggle yields 150.
        val rawLowPriceHeight = if (hasLowPriceView && lowPriceHeight > TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            ).toInt()
        ) lowPriceHeight else 0

        // 2. Calculate Date Time Selector Bar Height
        val dateBarHeight = currentHeight(dateTimeSelectorView)

        // 3. Calculate Confirm Button Height
        val confirmHeight = if (hasConfirmButton) currentHeight(confirmButtonView) else 0

        // Logic for Calendar Content Bottom Margin
        if (!config.quickSelectOnSingleDate) {

            // With quick select on, none of these branches run and the margin stays 0.
            if (config.isAllDaySearch && config.supportRoundTrip) {
                // All Day Search RoundTrip Mode
                targetBottomMargin = if (dateBarHeight > 0) dateBarHeight else TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 160f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            } else if (config.isAllDaySearch && !config.supportRoundTrip) {
                // All Day Search Multi-Route Mode
                if (rawLowPriceHeight > 0) {
                    // All-day search without round trip uses the toggle bar height only if it
                    // passed the 20dp check, else 72dp.
                    targetBottomMargin = rawLowPriceHeight
                } else {
                    targetBottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 72f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                }
            } else {
                // Other modes
                if (useRadioGroup) {
                    // In this mode the selector wrapper also holds the folded-in toggle, hence the
                    // larger 190dp fallback.
                    targetBottomMargin = if (dateBarHeight > 0) dateBarHeight else TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 190f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                } else if (hasDateTimeSelector || (!config.isAllDaySearch && !config.supportRoundTrip)) {
                     // By this point isAllDaySearch is false, so this branch covers any non-radio
                     // mode with a visible selector or with round trip off. The final else is
                     // reached only with round trip on and no visible selector, and there it takes
                     // the low-price height, then the confirm height, then 0.
                     val foundHeight = if (dateBarHeight > 0) dateBarHeight else TypedValue.applyDimension(
                         TypedValue.COMPLEX_UNIT_DIP, 160f,
                         FoundationContextHolder.getApplication().resources.displayMetrics
                     ).toInt()
                     targetBottomMargin = foundHeight
                } else {
                     // Without a visible date-time selector: low price bar, then confirm button
                     targetBottomMargin = if (rawLowPriceHeight > 0) rawLowPriceHeight else if (confirmHeight > 0) confirmHeight else 0
                }
            }
        }

        val lp = fragmentContainer.layoutParams
        var marginChanged = false

        if (lp is CoordinatorLayout.LayoutParams) {
             // Writing only on change matters because this runs inside onGlobalLayout; an
             // unconditional requestLayout would trigger another pass and another callback without
             // end. Params of any other type are left untouched.
             if (lp.bottomMargin != targetBottomMargin) {
                 lp.bottomMargin = targetBottomMargin
                 marginChanged = true
             }
        }

        if (marginChanged) {
            fragmentContainer.layoutParams = lp
            fragmentContainer.requestLayout()
        }
    }

    /**
     * Header row with the close icon at the start and the title centered; no text or click
     * handling is set on either here.
     */
    private fun PageHeaderLayout(parent: AppBarLayout) {
        // header container
        val appbarLayout = RelativeLayout(parent.context).apply {
            layoutParams = AppBarLayout.LayoutParams(
                MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            ).apply {
                // Zero scroll flags keep the header fixed instead of scrolling off with the
                // content.
                scrollFlags = 0
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        // close icon
        val closeIcon = TPIconFontView(appbarLayout.context).apply {
            id = ViewIds.calendarHeaderCloseIcon
            setCode(context.getString(R.string.icon_close_round))
            setTextColor(ContextCompat.getColor(context, R.color.smtcColorTextPrimary))
            textSize = 15f
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt() // start margin
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }

        // title text
        val titleText = TPI18nTextView(appbarLayout.context).apply {
            this.id = ViewIds.calendarHeaderTitle
            setFontFamily(CustomLayoutUtils.getString(this, R.string.font_inter_bold)) // inter bold font
            setTextColor(ContextCompat.getColor(context, R.color.smtcColorTextPrimary))
            textSize = 17f
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }

        appbarLayout.addView(closeIcon)
        appbarLayout.addView(titleText)

        parent.addView(appbarLayout)
    }

    private fun getFragmentContainerBottomMargin(config: TPCalendarConfig): Int {
        val useRadioGroup = !config.quickSelectOnSingleDate &&
                           !config.isAllDaySearch &&
                           !config.supportRoundTrip &&
                           !config.isReturnDateSelection &&
                           config.isSingleRouteType

        val hasDateTimeSelector = !config.quickSelectOnSingleDate && (!config.isAllDaySearch || config.supportRoundTrip)

        val showLowPrice = !config.quickSelectOnSingleDate && (!config.isAllDaySearch || config.supportRoundTrip) && config.showLowPrice == true

        val displayMetrics = FoundationContextHolder.getApplication().resources.displayMetrics
        return when {
            config.quickSelectOnSingleDate -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics)
            useRadioGroup -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190f, displayMetrics)
            // All Day Search Multi-Route
            config.isAllDaySearch && !config.supportRoundTrip -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, displayMetrics)
            // Modes with a date-time selector
            hasDateTimeSelector -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, displayMetrics)
            // Default
            else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics)
        }.toInt()
    }

    /**
     * Determine if the DateTimeSelector is initially visible
     */
    private fun shouldShowDateTimeSelector(config: TPCalendarConfig): Boolean {
        // False when quick select is on, or for all-day search without round trip. For example,
        // isAllDaySearch true with supportRoundTrip false gives false, so the selector is built
        // GONE.
        return !config.quickSelectOnSingleDate && (!config.isAllDaySearch || config.supportRoundTrip)
    }

    /**
     * Switches child views of the inflated selector by mode; the safe calls skip any id the layout
     * lacks.
     */
    private fun configureDateTimeSelectorViews(dateTimeSelectorView: View, config: TPCalendarConfig) {
        val linCalendarTime = dateTimeSelectorView.findViewById<View>(ViewIds.lin_calendar_time)
        val viewCalendar = dateTimeSelectorView.findViewById<View>(ViewIds.view_calendar)
        val returnSelectedDate = dateTimeSelectorView.findViewById<View>(ViewIds.returnselectedDateText)

        // All-day search without round trip matches neither case, so the XML visibilities stay as
        // inflated.
        when {
            config.isAllDaySearch && config.supportRoundTrip -> {
                linCalendarTime?.visibility = View.GONE
                viewCalendar?.visibility = View.VISIBLE
                returnSelectedDate?.visibility = View.VISIBLE
            }
            !config.isAllDaySearch -> {
                linCalendarTime?.visibility = View.VISIBLE
                viewCalendar?.visibility = View.GONE
                returnSelectedDate?.visibility = View.GONE
            }
        }
    }
}
