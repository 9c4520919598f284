/*
 * Shows a pay loading toast inside a page layout. Values that restoreState reads from the Bundle
 * (text, animation type, icon and callback binder) take effect only if it runs before
 * bindRootView, which builds the view, adds it and starts the animation. For type 1, a one-way
 * binder transaction is sent to the callback 750 ms after loading starts.
 */
package pay.loading

import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.widget.RelativeLayout
import app.ui.callback.PageLayoutCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.shark.SharkText
import ctrip.android.pay.businesslib.dialog.loading.PayCustomToastStyleView

/**
 *
 * @description 自定义loading
 * 过渡态：loadingType=1
 **/
class CustomLoadingView : PageLayoutCallback {

    private var loadingView: PayCustomToastStyleView? = null
    /**
     * This default text is used only when restoreState does not run; restoreState replaces it with
     * an empty string if the Bundle has no "text".
     */
    private var text: String = SharkText.getString(R.string.pay_loading_default_text)
    private var loadingType = 0
    private var iconRes = R.raw.pay_take_spend_stage_loading
    private var callback: IBinder? = null

    override fun bindRootView(rootView: RelativeLayout) {
        if(PatchProxy.proxy(arrayOf(rootView),this,changeQuickRedirect,false,45913,arrayOf(RelativeLayout::class.java)).isSupported) return
        val context = rootView.context
        loadingView = PayCustomToastStyleView(context)
        rootView.addView(loadingView)
        loadingView?.setSVGImageView(iconRes)
        loadingView?.setText(text)
        startLoading()
    }

    override fun restoreState(data: Bundle) {
        if(PatchProxy.proxy(arrayOf(data),this,changeQuickRedirect,false,45912,arrayOf(Bundle::class.java)).isSupported) return
        callback = data.getBinder("callback")
        text = data.getString("text", "")
        loadingType = data.getInt("type", 0)
        iconRes = data.getInt("icon", R.raw.pay_take_spend_stage_loading)
    }


    fun startLoading() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this,changeQuickRedirect,false,45914,arrayOf<Class<*>>()).isSupported) return
        if (loadingType == 1) {   //过渡还需要有一个回调
            // Handler() binds to the calling thread's Looper, so startLoading must be called on a
            // thread that has one, such as the main thread.
            Handler().postDelayed(this::notifyCallback, 750)
        }
        loadingView?.startAnimationByType(loadingType)
    }

    private fun notifyCallback() {
        if(PatchProxy.proxy(arrayOf<Any?>(this),null,changeQuickRedirect,true,45915,arrayOf<Class<*>>(CustomLoadingView::class.java)).isSupported) return
        // FLAG_ONEWAY sends transaction code 0 without waiting for a reply; nothing is sent if no
        // binder was restored.
        callback?.transact(0, Parcel.obtain(), null, IBinder.FLAG_ONEWAY)
    }
    companion object {
        private const val TAG = "CUSTOM_LOADING"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        fun getTag(): String {
             val proxyResult = PatchProxy.proxy(arrayOf<Any?>(),this,changeQuickRedirect,false,45916,arrayOf<Class<*>>())
               if(proxyResult.isSupported) return proxyResult.result as String
             return TAG
        }
    }
}
