/*
 * Wraps a degraded-verification view in a payment panel fragment driven by a JSON string. initView
 * parses the JSON, shows its degradeVerifyDesc as the panel title and passes the parsed object to
 * the view. Empty or unparsable JSON closes the fragment instead. Each close path reports through
 * the two callbacks.
 */
package ctrip.android.pay.verifycomponent.verify

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.base.util.toSafeString
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment
import ctrip.android.pay.verifycomponent.widget.VerifyRootView
import org.json.JSONObject

/**
 * 降级校验容器
 */
class VerifyRootFragment : PWDBaseFragment() {
    private var isFullScreen = false
    private var mVerifyRootView: VerifyRootView? = null
    /**
     * An empty or null value makes initView close the fragment straight away.
     */
    private var json: String? = ""
    private var verifyCancelCllback: (()->Unit)? = null
    private var closePageCllback: (()->Unit)? = null

    companion object {

        /**
         * 创建一个校验容器
         */
        @JvmStatic
        fun newInstance(isFullScreen: Boolean, mVerifyRootView: VerifyRootView, json: String?, verifyCancelCllback: (()->Unit)?, closePageCllback: (()->Unit)?) = VerifyRootFragment().apply {
            this.isFullScreen = isFullScreen
            this.mVerifyRootView = mVerifyRootView
            this.json = json
            this.verifyCancelCllback = verifyCancelCllback
            this.closePageCllback = closePageCllback
        }
    }

    override fun initContentView(): View {
        // With no view to host, the fragment removes itself and finishes the activity, but still
        // returns a placeholder View.
        if (mVerifyRootView == null) {
            closeFragment()
            activity?.finish()
        }
        return mVerifyRootView?: View(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        if (TextUtils.isEmpty(json)) {
            closeFragment()
        } else {

            // runCatching turns a JSON parse exception into a failed Result instead of throwing,
            // so malformed input reaches closeFragment.
            var result = kotlin.runCatching {
                JSONObject(json.toSafeString())
            }

            result.getOrNull()?.let {
                // A missing key yields an empty title rather than an error.
                val desc = it.optString("degradeVerifyDesc","")
                getHalfRootView()?.getPayHalfTitleView()?.setTitle(desc)
                mVerifyRootView?.setNewData(it)
            }

            if (result.isFailure) {
                closeFragment()
            }
        }
    }

    override fun isFullPage(): Boolean? {
        return isFullScreen
    }

    private fun closeFragment() {
        // The page-closed callback fires before removal on every self-close.
        closePageCllback?.invoke()
        FragmentUtil.removeFragment(fragmentManager, this)
    }

    override fun closeView() {
        super.closeView()
        closePageCllback?.invoke()
        // closeView reports both that the page closed and that verification was cancelled, whereas
        // goBack reports only the close.
        verifyCancelCllback?.invoke()
    }

    override fun goBack() {
        closePageCllback?.invoke()
        super.goBack()
    }
}
