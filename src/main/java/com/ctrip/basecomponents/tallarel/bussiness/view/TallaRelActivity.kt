/*
 * Hosts the video goods screen. getIntent puts the route parameter in the "urlParam" extra.
 * onCreate sets up a transparent window, and initData then parses that extra through
 * TallaRelViewModel and passes the result to CTTallaRelWidget. Each lifecycle callback forwards to
 * the widget's matching switchTo method, and onResume also sends a page trace built from the view
 * model's fields. onDestroy unregisters the widget's listeners and releases its video players.
 */
package com.ctrip.basecomponents.tallarel.bussiness.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.ctrip.basecomponents.base.BaseCompBaseActivity
import com.ctrip.basecomponents.tallarel.bussiness.viewmodel.VGModelProvider
import com.ctrip.basecomponents.tallarel.bussiness.viewmodel.TallaRelViewModel
import com.ctrip.basecomponents.tallarel.view.http.manager.DefaultTallaRelHttpRequestManager
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget

import com.eltatro.train.R

import ctrip.android.basebusiness.utils.CtripStatusBarUtil

/**
 * 视频种草页面
 * */
class TallaRelActivity : BaseCompBaseActivity() {
    /**
     * This is resolved on first use, so it must not be read before setContentView in onCreate has
     * inflated the layout.
     */
    private val mVGWidget: CTTallaRelWidget by lazy {
        findViewById(R.id.video_goods_widget)
    }
    /**
     * The view model is scoped to this activity and built through VGModelProvider, so a recreated
     * activity gets back the same instance.
     */
    private val mViewModel: TallaRelViewModel by lazy {
        ViewModelProvider(this, VGModelProvider()).get(TallaRelViewModel::class.java)
    }

    private fun initData() {
        // initTallaRelWidgetDataFromSchemeData is the only place mVGWidgetData is set, and the
        // widget reads it just below.
        val paramValue = intent.getStringExtra("urlParam")
        // If the extra is missing, the view model is never initialised, and reading mVGWidgetData
        // in the next statement throws.
        paramValue?.let {
            mViewModel.initTallaRelWidgetDataFromSchemeData(it)
        }
//        初始化视频种草业务视图
        mVGWidget.initData(this, mViewModel.mVGWidgetData,
            object : DefaultTallaRelHttpRequestManager.ICloseButtonClickListener {
                override fun onClick(data: Map<String, Any>?) {
                    finishCurrentActivity()
                }
            })
//        全链路注册监听事件
        mVGWidget.registerEventListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_video_goods_activity)
        CtripStatusBarUtil.setTransparentForWindow(this)
        CtripStatusBarUtil.setLightStatuBar(this)
        CtripStatusBarUtil.setStatusBarLightMode(this, false)
        // The soft keyboard starts hidden and, when shown, neither resizes nor pans the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window.navigationBarColor = Color.TRANSPARENT
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
//        全链路移除注册监听事件
        mVGWidget.unRegisterEventListener()
        mVGWidget.releaseAllVideoPlayer()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // While the widget reports a full-screen player, Back is consumed here and the
            // activity does nothing with it. Otherwise the normal handling applies.
            keyCode == KeyEvent.KEYCODE_BACK && mVGWidget.existFullScreen() -> {
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()

        mVGWidget.switchToOnPause()
    }

    override fun onResume() {
        super.onResume()

//      页面traceCode处理
        TallaRelTraceUtil.tracePageCode(this,
            mViewModel.mBizType,
            mViewModel.mSource,
            mViewModel.mRequestListType)

        mVGWidget.switchToOnResume()
    }

    override fun onStart() {
        super.onStart()

        mVGWidget.switchToOnStart()
    }

    override fun onStop() {
        super.onStop()

        mVGWidget.switchToOnStop()
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, urlParam: String): Intent {
            val intent = Intent(context, TallaRelActivity::class.java)
            intent.putExtra("urlParam", urlParam)
            return intent
        }
    }
}
