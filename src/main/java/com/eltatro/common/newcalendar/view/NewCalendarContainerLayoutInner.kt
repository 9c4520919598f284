/*
 * Builds the calendar screen's view tree in code on top of CoordinatorLayout. The tree has a 48dp
 * AppBarLayout holding a pinned header, and a CalendarControllerView that scrolls under it through
 * ScrollingViewBehavior. A 90dp bottom bar for the low-price switch starts hidden. The init block
 * calls the private builder functions in a fixed order; each creates its view, sets an id from
 * R.id so it can be looked up later, and hands it to addView. Every size is converted from dp with
 * the application's display metrics.
 */
package com.eltatro.common.newcalendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import ctrip.base.ui.base.widget.CustomLayoutUtils
import ctrip.foundation.FoundationContextHolder

/**
 * Only a single-Context constructor exists, so this layout is created in code and cannot be
 * inflated from XML, which needs a constructor taking an AttributeSet.
 */
class NewCalendarContainerLayoutInner constructor(
    context: Context
) : CoordinatorLayout(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Order matters: the AppBarLayout is added before the content that depends on it through
     * ScrollingViewBehavior, and the low-price bar last, so it draws above the content where they
     * overlap at the bottom.
     */
    init {
        // Header, calendar content and low-price bar are all added to this layout
        CalendarContainer(R.id.calendarContainer) {
            AppBarContainer(R.id.calendarAppBarLayout)
            FragmentContainer(R.id.calendarContentLayout)
            LowPriceSwitchLayout(R.id.calendarLowPriceLayout)
        }
    }

    /**
     * Creates a full-size CoordinatorLayout, runs content with it as receiver and then adds it
     * through addView; like the other builders, it returns the outer layout by way of apply.
     */
    private fun CalendarContainer(id: Int, content: CoordinatorLayout.() -> Unit) = apply {
        if (PatchProxy.proxy(arrayOf(id, content), this, changeQuickRedirect, false, 30614,
                arrayOf(Int::class.java, Function1::class.java)).isSupported) return@apply
        CoordinatorLayout(context)
            .apply {
                this.id = id
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Asks for system window insets to be applied, so content is padded away from the
                // status bar instead of drawing under it.
                fitsSystemWindows = true
            }
            .apply(content)
            .let(::addView)
    }

    /**
     * The header is built by PageHeaderLayout before this bar is added, so it is complete when
     * first laid out.
     */
    private fun AppBarContainer(id: Int) = apply {
        if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 30615,
                arrayOf(Int::class.java)).isSupported) return@apply
        AppBarLayout(context)
            .apply {
                this.id = id
                layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        48f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                )
                // Zero elevation together with a null outline provider removes the shadow the
                // AppBarLayout would otherwise cast on the content below.
                elevation = 0f
                outlineProvider = null
            }
            .apply { PageHeaderLayout(this) }
            .let(::addView)
    }

    private fun FragmentContainer(id: Int) = apply {
        if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 30616,
                arrayOf(Int::class.java)).isSupported) return@apply
        CalendarControllerView(context)
            .apply {
                this.id = id
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                layoutParams = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // ScrollingViewBehavior places this view below the AppBarLayout and offsets it
                    // with the bar; it needs an AppBarLayout sibling in the same CoordinatorLayout
                    // to depend on.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                }
            }
            .let(::addView)
    }

    private fun LowPriceSwitchLayout(id: Int) = apply {
        if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 30617,
                arrayOf(Int::class.java)).isSupported) return@apply
        RelativeLayout(context)
            .apply {
                this.id = id
                // Starts GONE, and nothing in this class makes it visible; showing it is left to
                // code that finds it by calendarLowPriceLayout.
                this.visibility = View.GONE
                val itemHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    90f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
                layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    itemHeight
                ).apply {
                    // Bottom gravity keeps the 90dp bar at the foot of the screen, over the lower
                    // part of the calendar content.
                    gravity = Gravity.BOTTOM
                }
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
                // Clickable, so touches on the bar are consumed here and do not fall through to
                // the calendar underneath.
                isClickable = true
            }.apply {
                // Top fade shadow of the bottom bar
                val view = View(this.context)
                val heightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
                val params = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    heightPx
                ).apply {
                    gravity = Gravity.TOP
                }
                view.layoutParams = params
                // A 10dp strip that fades from #F8F8FA at its top edge to fully transparent
                // #00000000 at its bottom edge.
                view.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#F8F8FA"),
                        Color.parseColor("#00000000"),
                    )
                )
                addView(view)
            }
            .let(::addView)
    }

    @SuppressLint("SetTextI18n")
    private fun PageHeaderLayout(header: AppBarLayout) {
        if (PatchProxy.proxy(arrayOf(header), this, changeQuickRedirect, false, 30618,
                arrayOf(AppBarLayout::class.java)).isSupported) return
        val context = header.context
        RelativeLayout(context)
            .apply {
                val heightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    48f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
                layoutParams = AppBarLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    heightPx
                ).apply {
                    // With scrollFlags 0 the row stays pinned, because AppBarLayout scrolls only
                    // children that set scroll flags.
                    scrollFlags = 0
                }
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            .apply {
                TPIconFontView(context)
                    .apply {
                        id = R.id.calendarHeaderCloseIcon
                        // The icon font view draws the glyph whose code string comes from
                        // R.string.icon_close_round.
                        setCode(context.getString(R.string.icon_close_round))
                        setTextColor(ContextCompat.getColor(context, R.color.smtcColorTextPrimary))
                        setTextSize(15f)
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Inset 16dp from the start edge and vertically centred in the 48dp
                            // row.
                            marginStart = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                FoundationContextHolder.getApplication().resources.displayMetrics
                            ).toInt()
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                    }
                    .let(::addView)
            }
            .apply {
                TPI18nTextView(context)
                    .apply {
                        id = R.id.calendarHeaderTitle
                        text = "Traffic Timetable"
                        setFontFamily(with(CustomLayoutUtils) { getString(R.string.font_inter_semibold) })
                        setTextColor(ContextCompat.getColor(context, R.color.smtcColorTextPrimary))
                        textSize = 17f
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Centred in the row, independent of the close icon beside it.
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }
                    .let(::addView)
            }
            .apply {
                TPI18nTextView(context)
                    .apply {
                        id = R.id.calendarTripInfo
                        text = "Roma Tiburtina Largo(07:00) - Milano Centrale(09:20)"
                        setFontFamily(with(CustomLayoutUtils) { getString(R.string.font_inter_regular) })
                        setTextColor(ContextCompat.getColor(context, R.color.smtcColorTextPrimary))
                        textSize = 14f
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                            // The BELOW rule finds the title through calendarHeaderTitle, so that
                            // id and this rule must change together.
                            addRule(RelativeLayout.BELOW, R.id.calendarHeaderTitle)
                            topMargin = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                8f,
                                FoundationContextHolder.getApplication().resources.displayMetrics
                            ).toInt()
                        }
                    }
                    .let(::addView)
            }
            .let(header::addView)
    }
}
