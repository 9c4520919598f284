/*
 * Builds a flight screen from a shared layout: a toolbar plus a container into which the
 * subclass's contentLayout is placed, managed by a content controller that switches between empty,
 * content and loading states. Theme setup comes first: in RTL, animation styles are remapped
 * before super.onCreate so the new theme is in place before any view is inflated. The binding and
 * the controller are both lazy; onCreate forces them in order, inflating the binding first and
 * then building the controller into its container. A single loading dialog field is replaced on
 * each show and dismissed in onDestroy.
 */
package com.ctrip.ibu.flight.common.base.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat

import com.ctrip.ibu.flight.tools.manager.FlightSlideBackManager
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.ctrip.ibu.flight.tools.utils.drawableBy
import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.flight.widget.isAlive
import com.ctrip.ibu.flight.widget.baseview.FlightToolbar
import com.ctrip.ibu.flight.widget.slideback.ISlideBackSupport
import com.ctrip.ibu.flight.widget.slideback.SlideBackUtil
import com.ctrip.ibu.flight.widget.view.FlightEmptyView
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingView
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3
import com.eltatro.flight.databinding.ActivityFlightBaseWithActionbar2Binding
import com.eltatro.train.R

/**
 * 机票相关页面 ActionBar 基础 activity, 具有以下功能 \
 * - 默认的 actionbar, toolbar \
 * - 对 RTL 模式的检查
 * - 统一的 loading 支持
 * - 统一的 loading dialog 支持
 * - Gesture back design
 */
abstract class FlightBaseWithActionBarActivity : AbsActivityV3(), ISlideBackSupport, ContextOwner {
    private val _bindingDelegate = lazy { ActivityFlightBaseWithActionbar2Binding.inflate(layoutInflater) }
    private val _binding get() = _bindingDelegate.value

    /**
     * Lazy, so the abstract contentLayout is read only on first access in onCreate, not while the
     * base class is being constructed.
     */
    private val _contentControllerDelegate = lazy { initMultiContents(contentLayout, _binding.container) }
    private val _contentController get() = _contentControllerDelegate.value

    /**
     * Holds at most one dialog, because showFlightLoadingDialog dismisses the previous one before
     * creating a new one.
     */
    private var _loadingDialog: IBULoadingDialog? = null

    /**
     * Reads the current theme's windowAnimationStyle and, if it matches one of two known styles,
     * reapplies the matching RTL theme; any other style, or no RTL, leaves the theme unchanged.
     */
    private fun checkRTLTheme() {
        if (!FlightRTLUtil.isRTL()) return
        var textColor: Int? = null
        val a = theme?.obtainStyledAttributes(intArrayOf(android.R.attr.windowAnimationStyle))
        // An empty typed array gives a null id, and an unresolved attribute gives -1; neither
        // matches a branch below.
        val id = a?.let { tarray -> (if (tarray.indexCount > 0) tarray else null)?.getResourceId(0, -1) }
        a?.recycle()
        if (id != null) {
            when (id) {
                R.style.Flight_NoOpenAnimation -> textColor = R.style.Flight_Activity_NoOpenRTLAnimation
                R.style.Flight_AnimLeft -> textColor = R.style.Flight_ActivityStyleStartPush
            }
            if (textColor != null)
                // Goes through the overridden setTheme below, which can remap the id once more in
                // RTL.
                setTheme(textColor)
        }
    }

    private fun configEdgeToEdge() {
        toolbar.setBackgroundResource(R.color.color_content_white)
        // The controller may be null, in which case the icon appearance calls are skipped, but the
        // bar colors below are still set.
        val windowInsetsController = ViewCompat.getWindowInsetsController(findViewById<View>(android.R.id.content))
        // This is true outside dark mode, so light bars with dark icons are requested on the white
        // background.
        val isDarkTheme = !FlightViewUtil.isDarkMode()

        windowInsetsController?.isAppearanceLightStatusBars = isDarkTheme
        windowInsetsController?.isAppearanceLightNavigationBars = isDarkTheme


        val color = _context.colorBy(R.color.color_content_white)

        window.navigationBarColor = color
        window.statusBarColor = color
    }

    /** layout id of target content to be inserted into the _binding container. */
    abstract val contentLayout: Int

    /**
     * The up arrow enabled here is delivered to onOptionsItemSelected as android.R.id.home.
     */
    private fun initToolbar() = with(_binding) {
        setSupportActionBar(toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // slideBack
    open fun initSlideBack() {
        // The same gray drawable is passed for both arguments.
        SlideBackUtil.init(
            this,
            _context.drawableBy(R.color.color_quaternary_gray),//灰色
            _context.drawableBy(R.color.color_quaternary_gray)//灰色
        )
    }

    override fun isSupportSlideBack(): Boolean {
        return true
    }

    override fun isCanBeSlideBack(): Boolean {
        return true
    }

    override fun slideBackBackground(): Bitmap? {
        return null
    }

    /**
     * Home logs a trace and acts as back; any other item is handled by the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                FlightLogUtil.logDevTrace("home_button")
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        checkRTLTheme()
        super.onCreate(savedInstanceState)
        // First access to _binding, which inflates the layout whose container the controller needs
        // next.
        setContentView(_binding.root)
        /* access the content controller to initialize it */
        _contentController
        initToolbar()
        configEdgeToEdge()

        // Slide back is set up only when the manager allows it, even though isSupportSlideBack
        // always returns true.
        if(FlightSlideBackManager.isSlideBackCanUse()) {
            initSlideBack()
        }
    }

    /**
     * Logs every state restore. bundle_not_null is always true because the parameter is non-null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val map = buildMap<String, Any?> {
            put("page", javaClass.canonicalName)
            put("bundle_not_null", true)
            put("intent_not_null", intent != null)
        }
        FlightLogUtil.logDevTrace("low_memory", map)
    }

    /**
     * In RTL, two left-push or no-open styles are swapped for their RTL versions; every other id
     * passes through unchanged.
     */
    override fun setTheme(resid: Int) {
        var newResId = resid
        if (FlightRTLUtil.isRTL()) {
            if (resid == R.style.Flight_ActivityStyleLeftPush) {
                newResId = R.style.Flight_ActivityStyleStartPush
            } else if (resid == R.style.Flight_Activity_NoOpenAnimation) {
                newResId = R.style.Flight_Activity_NoOpenRTLAnimation
            }
        }
        super.setTheme(newResId)
    }

    val toolbar: FlightToolbar
        get() = _binding.tbFlightBase

    /**
     * The activity itself serves as the context for colorBy and drawableBy.
     */
    override val _context = this

    /**
     * The builder block runs immediately, and its result becomes the Empty state.
     */
    fun showFlightEmptyView(block: () -> FlightEmptyView.Builder) {
        _contentController.state = ContentState.Empty(block())
    }

    fun showFlightContentView() {
        _contentController.state = ContentState.Content
    }

    /**
     * Does nothing when isAlive is false. The dialog cannot be cancelled by the user, so it stays
     * until it is hidden.
     */
    fun showFlightLoadingDialog() {
        if (!isAlive) {
            return
        }
        // dispose existing dialog
        hideFlightLoadingDialog()
        _loadingDialog = IBULoadingDialog.Builder(this)
            .setStyle(IBULoadingView.IBULoadingViewStyle.IBULoadingViewStyle_Blue)
            .setCancelable(false)
            .create()
        _loadingDialog?.show()
    }

    /**
     * Only dismisses the dialog; the reference stays until it is replaced or cleared in onDestroy.
     */
    fun hideFlightLoadingDialog() {
        _loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed and dropped before the activity is destroyed.
        hideFlightLoadingDialog()
        _loadingDialog = null
        super.onDestroy()
    }

    fun showFlightLoadingView() {
        _contentController.state = ContentState.Loading
    }
}
