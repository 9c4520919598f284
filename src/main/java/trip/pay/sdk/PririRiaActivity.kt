/*
 * Hosts one fragment chosen by class name from the launching intent, passes that fragment's result
 * to a callback registered under a name, then tries to close itself. In onCreate it locks portrait
 * except on API 26. It finishes at once when recreated from saved state; otherwise it reads four
 * intent extras and hands them to addFragmentByClassName. When a fragment reports through
 * onFragmentInteraction, the result is turned into JSON, given to the matching PayCallbackRegistry
 * callback, and that callback is removed before closeActivity runs. The back key is swallowed, so
 * the screen is left through a fragment result rather than a back press.
 */
package trip.pay.sdk

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import pay.bridge.PayCallbackRegistry
import com.google.gson.Gson
import com.eltatro.train.R
import mvp.base.FragmentInteractionListener
import trip.pay.sdk.view.PririRiaThreeDSLoadingFragment
import app.tracking4.addFragmentByClassName
import app.tracking4.Logger2
import app.tracking4.UbtTracer

/**
 * 转场的Activity
 */
class PririRiaActivity : AppCompatActivity(), FragmentInteractionListener {
    /**
     * These four fields are filled from intent extras in onCreate and written back under the same
     * keys in onSaveInstanceState.
     */
    var fragmentName: String? = null
    var callbackName: String? = null
    var viewData: Bundle? = null
    var extraData: Bundle? = null

    /**
     * 关闭activity
     */
    private fun closeActivity(): Boolean {
        // Only the topmost (last) fragment is inspected. True means the close was handled, either
        // by keeping a non-cancelable loading fragment on screen or by finishing with a single
        // fragment left. False means two or more fragments remain, or there are none, and nothing
        // is done.
        val fragments: List<Fragment>? = supportFragmentManager?.getFragments()
        if (!fragments.isNullOrEmpty()) {
            val fragment: Fragment = fragments.get(fragments.size - 1)
            if (fragment is PririRiaThreeDSLoadingFragment
                && !fragment.isCancelable
            ) {
                // 顶部是不可取消的三方验证页时不关闭
                return true
            }
            // 只剩最后一个Fragment时关闭Activity并清空回调
            if (fragments.size == 1) {
                finish()
                PayCallbackRegistry.clear()
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The test is != O, so every other API level, older or newer, is forced to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) { // 8.0(26)上不锁定屏幕方向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_trip_pay)

        // A non-null bundle means the system recreated this activity, so the flow is abandoned
        // rather than rebuilt, and the keys written in onSaveInstanceState are not read back here.
        if (savedInstanceState != null) {
            // 恢复的实例直接关闭
            UbtTracer.traceDebug("o_pay_threeds_restore", null)
            finish()
            return
        }

        val intent = intent
        if (intent != null) {
            fragmentName = intent.getStringExtra("Fragment_Class_Name")
            callbackName = intent.getStringExtra("Callback_Name")
            viewData = intent.getBundleExtra("View_Data")
            //设置传递参数
            extraData = intent.getBundleExtra("Extra_Data")
            // fragmentName fills both of the first two string arguments.
            addFragmentByClassName(this, supportFragmentManager,
                fragmentName,
                fragmentName,
                callbackName,
                viewData,
                extraData)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFragmentInteraction(callbackName: String, result: Any?) {
        val gson = Gson()
        // A null result becomes an empty string rather than Gson's "null". For example,
        // mapOf("code" to 0) becomes {"code":0}.
        val resultStr = if (result == null) "" else gson.toJson(result)
        Logger2.log("result", "测试环境 ："+resultStr)
        UbtTracer.traceDebug("o_pay_pririria_callback_result", resultStr)

        // The callback is looked up by the name the fragment passes, not by the callbackName
        // field. Because it is removed after use, a second result under the same name finds
        // nothing, and ?. skips it.
        val callback = PayCallbackRegistry.getCallback(callbackName)
        callback?.onResult(resultStr)
        PayCallbackRegistry.removeCallback(callbackName)
        closeActivity()
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back press, so the default finish never runs and the press
        // is only traced.
        if (KeyEvent.KEYCODE_BACK == keyCode) {// 拦截返回键
            UbtTracer.traceDebug("o_pay_pririria_click_back", "click back")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Passing 0, 0 turns off the transition animation when this activity leaves the
        // foreground.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        UbtTracer.trackPage("trip_pay_main")
    }

    /**
     * Null or blank values are skipped, so those keys are absent from the bundle rather than
     * stored empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (!fragmentName.isNullOrBlank()) {
            outState.putString("Fragment_Class_Name", fragmentName)
        }
        if (!callbackName.isNullOrBlank()) {
            outState.putString("Callback_Name", callbackName)
        }
        if (viewData != null) {
            outState.putBundle("View_Data", viewData)
        }
        if (extraData != null) {
            outState.putBundle("Extra_Data", extraData)
        }
        super.onSaveInstanceState(outState)
    }
}
