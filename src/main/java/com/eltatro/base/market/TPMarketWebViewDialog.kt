/*
 * A dialog fragment that shows a web page as a prioritized displayable and keeps its window hidden
 * while the parent fragment is not resumed. display either shows it at once or preloads the URL
 * first and shows it only if the preload succeeds and any parent is resumed. The instance
 * registers on the default EventBus in onCreate and unregisters in onDismiss. hasShow is set in
 * onStart and cleared in onDismiss, and isShowing reports it.
 */
package com.eltatro.base.market

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.app.lib.dialog.webdialog.ZTWebViewDialog
import com.eltatro.lib.display.core.Displayable
import com.eltatro.lib.display.model.DisplayExt
import com.eltatro.base.model.event.TPCommonLoginEvent
import ctrip.foundation.FoundationContextHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TPMarketWebViewDialog : ZTWebViewDialog(), Displayable {
    /**
     * When false, display calls show straight away and skips preloading.
     */
    private var preload: Boolean = true
    private var hasShow: Boolean=false
    override var priority:Int = 0
    private var ext : DisplayExt? = null

    companion object {

        @JvmStatic
        fun newInstance(
            url: String,
            priority:Int,
            ext:DisplayExt?=null, // 代表展示信息
            preload :Boolean=true
        ): TPMarketWebViewDialog {
            val args = Bundle()
            args.putString("url", url)
            val dialog = TPMarketWebViewDialog()
            dialog.arguments = args
            // The URL goes into both the arguments bundle and the field.
            dialog.url = url
            dialog.priority = priority
            dialog.ext = ext
            dialog.preload = preload
            return dialog
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       EventBus.getDefault().register(this)
   }

   override fun onStart() {
       hasShow = true
       super.onStart()

       // show may run while the parent is paused, so the newly created window is hidden until
       // onResume.
       parentFragment?.let {
           if (!it.isResumed) {
               dialog?.hide()
           }
       }
   }

    override fun onResume() {
        super.onResume()
        // With no parent fragment, nothing is re-shown here.
        parentFragment?.let {
            if(it.isResumed)
            dialog?.show()
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5LoginSuccess(eventMessage: TPCommonLoginEvent) {
        val localSignInModel = eventMessage.localSignInModel
        // The source match ignores case, and a null model is ignored.
        if (localSignInModel != null && "activitys".equals(
                localSignInModel.getSource(),
                true
            )
        ) {
            h5Fragment.mWebView.loadJsHolder.callBackToH5(localSignInModel.callbackTagName, null)
        }
    }

    /**
     * Returns false when the preload fails, or when it succeeds with a paused parent; in that case
     * show is never called.
     */
    override suspend fun display(manager: FragmentManager, tag: String?):Boolean {
            if (!preload) {
                show(manager, tag)
                return true
            }
            // A null URL is preloaded as an empty string.
            val result = preload(FoundationContextHolder.context, url.orEmpty()  )
            if (result) {
                // 模拟show，以免preload显示弹窗，该页面在后台并且不会主动resume导致页面卡住而无弹窗
                parentFragment?.let {
                    if (!it.isResumed) {
                        // parent is in the background: the dialog is not shown
                        return false
                    } else {
                        show(manager, tag)
                    }
                } ?: show(manager, tag)
            }
            return result
        }

    override val isShowing: Boolean
        get() = hasShow

    //***********************************************************
//            Dialog对外部关闭的监听
//**********************************************************
    override fun onDismiss(dialog: DialogInterface) {
        this.hasShow=false
        if(ext!=null&&ext?.onClosed!=null){
                // onClosed receives showInPage and key, each replaced by an empty string when
                // null.
                ext?.onClosed?.invoke(ext?.showInPage.orEmpty(), ext?.key.orEmpty())
        }
        EventBus.getDefault().unregister(this)
        super.onDismiss(dialog)
    }

    override fun ext(): DisplayExt {
        // A null ext yields a fresh DisplayExt on every call, and it is not stored.
        return ext ?: DisplayExt()
    }
}
