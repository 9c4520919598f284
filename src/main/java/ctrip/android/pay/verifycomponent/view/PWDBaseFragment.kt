/*
 * Base for the half-screen verification fragments: onCreate hands saved state to initData,
 * onCreateView wraps the subclass's initContentView result in a PayHalfRootView kept in mRootView,
 * and onViewCreated then runs initView to style the title bar and wire its back icon. Because
 * mRootView is set in onCreateView, initView and getHalfRootView only find it after that step;
 * with no activity attached no view is built and the title calls do nothing. The back icon either
 * closes the whole flow or pops one level, depending on whether this is the only fragment in its
 * manager, and configuration changes resize both the host container and the root view to one
 * shared height.
 */
package ctrip.android.pay.verifycomponent.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.util.PwdStyleConfigDelegate

abstract class PWDBaseFragment : Fragment() {

    private var homeCloseViewBlock: (() -> Unit)? = null
    private var mRootView: PayHalfRootView? = null

    /**
     * True only when the manager holds exactly one fragment, which is treated as the first page of
     * the flow; a null manager gives false.
     */
    private fun isHomeFragment(): Boolean {
        if (fragmentManager != null &&
            fragmentManager?.fragments?.size == 1
        ) {
            return true
        } else {
            return false
        }
    }

    fun getHalfRootView(): PayHalfRootView? {
        return mRootView
    }

    /**
     * Nullable on purpose: initView only shows the close icon when this is exactly false, so a
     * null result is handled like a full page.
     */
    open fun isFullPage(): Boolean? {
        return false
    }

    fun getTagName(): String? {
        return javaClass.name
    }

    open fun goBack() {
        try {
            fragmentManager?.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun closeView() {
    }

    /**
     * dismiss bottom sheet
     */
    open fun dismissSelf() {

    }

    /**
     * Not open, so every subclass reports the back key as consumed.
     */
    fun consumeKeyBackEvent(): Boolean {
        return true
    }

    /**
     * 数据初始化
     */
    open fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 添加子View
     */
    abstract fun initContentView(): View?

    open fun initView() {
        // A configured style delegate sets line visibility, height, colour and size of the title;
        // without one only the default height of DP_50 is applied.
        val styleDelegate = PwdStyleConfigDelegate
        if (styleDelegate.hasDelegate()) {
            getHalfRootView()?.getPayHalfTitleView()?.setLineVisibility(styleDelegate.getLineVisibility())
            getHalfRootView()?.getPayHalfTitleView()?.setTitleViewHeight(styleDelegate.getTitleViewHeight())
            getHalfRootView()?.getPayHalfTitleView()?.setTitleColor(styleDelegate.getTitleColor(activity))
            getHalfRootView()?.getPayHalfTitleView()?.setTitleSize(styleDelegate.getTitleTextSize())
        } else {
            getHalfRootView()?.getPayHalfTitleView()?.setTitleViewHeight(PayResourceUtil.getDimenOffset(R.dimen.DP_50))
        }

        mRootView?.getPayHalfTitleView()?.setBackSvgClickListener {
            // On the first page the sheet is dismissed and the caller's close callback runs; on
            // any deeper page only one back-stack entry is popped.
            if (isHomeFragment()) {
                dismissSelf()
                homeCloseViewBlock?.invoke()
            } else {
                goBack()
            }
        }

        // For example, a first page with isFullPage() false shows the close icon, while the same
        // page returning true or null shows the left arrow.
        mRootView?.getPayHalfTitleView()?.setBackSvgSrc(
            if (isHomeFragment() && isFullPage() == false) {
                R.raw.pay_quick_close
            } else {
                R.raw.pay_quick_left_arrow
            }
        )
    }

    fun setHomeCloseViewListener(homeCloseViewBlock: (() -> Unit)?) {
        this.homeCloseViewBlock = homeCloseViewBlock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
    }

    /*
     * 生成Fragment布局
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        activity?.let {
            mRootView = PayHalfRootView(it)
            mRootView?.addMianView(initContentView())
            // Returns from onCreateView inside the let block, so the null below is reached only
            // without an activity.
            return mRootView!!
        }
        return null
    }

    /*
     * view 点击事件
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The host container and this root view are both set to the height that PwdFragmentManager
        // gives for full or half mode, keeping them the same size after rotation or resize.
        val flHalf = activity?.findViewById<FrameLayout>(R.ViewIds.pay_halfscreen_content_fl)
        val height = PwdFragmentManager.getFragmentHeight(isFullPage())
        flHalf?.let {
            it.layoutParams?.let { lp ->
                lp.height = height
                it.layoutParams = lp
            }
        }

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        // Bottom gravity keeps the sheet pinned to the bottom of its FrameLayout parent whatever
        // height it gets.
        params.gravity = Gravity.BOTTOM
        mRootView?.layoutParams = params
    }
}
