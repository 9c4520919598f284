/*
 * Routes a WebDataModel to a display target chosen by its webType. APP either starts TPH5Container
 * with intent extras built from the model or, when useCtripWeb is set, hands the URL to
 * CtripH5Manager. DIALOG builds a TPMarketWebViewDialog and shows it on whichever live
 * FragmentActivity it can find. BROWSER opens the URL with an ACTION_VIEW intent, and any other
 * type does nothing.
 */
package com.eltatro.base.web.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.eltatro.lib.display.model.DisplayExt
import com.eltatro.base.market.TPMarketWebViewDialog
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.web.CtripH5Manager
import com.eltatro.base.web.core.config.WebDataModel
import com.eltatro.base.component.web.core.config.WebLoadType
import ctrip.foundation.FoundationContextHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TPH5RouterManager {

    fun openH5Container(context: Context, config:WebDataModel) {
        when(config.webType) {
            WebLoadType.APP -> {
                if(!config.useCtripWeb){
                    val intent = Intent(context, TPH5Container::class.java)
                    intent.putExtra("load url",config.url)
                    intent.putExtra("show_loading", true)
                    intent.putExtra("url title",config.title)
                    // The hide-nav-bar extra is set to false only for a non-blank title; otherwise
                    // it is not sent at all.
                    if(!config.title.isNullOrBlank()){
                        intent.putExtra("hide nav bar flag",false)
                    }
                    if (!config.userAgent.isNullOrBlank()) {
                        intent.putExtra("user_agent",config.userAgent)
                    }
                    // A positive code such as 5 launches for a result without
                    // FLAG_ACTIVITY_NEW_TASK, while 0 or a negative code starts normally with
                    // FLAG_ACTIVITY_NEW_TASK, which Android needs when the context is not an
                    // Activity.
                    if (config.requestCode > 0){
                        intent.flags = intent.flags
                        AppUtil.startActivityForResult(context,intent,config.requestCode)
                    }else{
                        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                        AppUtil.startActivity(context, intent)
                    }
                }else{
                    CtripH5Manager.openUrl(context,config.url,config.title,true)
                }
            }
            WebLoadType.DIALOG -> {
                val marketWebViewDialog:TPMarketWebViewDialog = TPMarketWebViewDialog.newInstance(config.url, 999, DisplayExt(config.showInPage), config.preload)
                marketWebViewDialog.dimAmount = config.dimAmount
                // Preloaded dialogs always get "none", so config.animType is ignored whenever
                // preload is true.
                marketWebViewDialog.animType = if(config.preload) "none" else config.animType
                // Uses the passed context first, falls back to the current activity from
                // FoundationContextHolder, and yields null when neither is an unfinished
                // FragmentActivity, in which case no dialog is shown.
                val fragmentManager =  when {
                    context is FragmentActivity && context.isFinishing == false -> {
                        context.supportFragmentManager
                    }
                    else -> {
                        val activity = FoundationContextHolder.getCurrentActivity()
                        if (activity is FragmentActivity && activity.isFinishing == false) {
                            activity.supportFragmentManager
                        } else {
                            null
                        }
                    }
                }
                fragmentManager?.let {
                    // The dialog is shown from a main-thread coroutine, and the manager is checked
                    // again there because it may be destroyed between lookup and launch.
                    MainScope().launch {
                        if (!it.isDestroyed) {
                            // "ZTMarketWebViewDialog" is passed when config.title is null.
                            marketWebViewDialog.display(it,config.title ?: "ZTMarketWebViewDialog")
                        }
                    }
                }
            }
            WebLoadType.BROWSER -> {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else ->{

            }
        }
    }
}
