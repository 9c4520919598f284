/*
 * Guide popup for the menu assistant. It shows localized intro text, a sample menu image read from
 * the image prefetch cache, and three actions. Close and send-other both log a click, dismiss the
 * dialog and call the host's onDialogDismiss. Send-sample logs a click, passes the cached image
 * path to the host as onClickButton("sendSampleMenu", path) and finishes the hosting activity
 * instead of dismissing. Every trace event merges the host's traceInfo with this page's own
 * fields, and an exposure event is logged on each resume.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ctrip.ibu.framework.baseview.databinding.TgMenuRecognitionDialogBinding
import com.ctrip.ibu.framework.baseview.widget.tools.traceWithLog
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.ImagePrefetcher
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGImageAsset
import com.ctrip.ibu.framework.support.dismissSafely
import com.ctrip.ibu.localization.Shark
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class TgMenuRecognitionGuideDialog : TgCameraDialog() {

    /**
     * Assigned in onCreateView and read in onViewCreated; accessing it before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TgMenuRecognitionDialogBinding

    /**
     * Dismisses first and then notifies, so the host gets the callback only after dismissSafely
     * has returned.
     */
    private fun dismissAndNotify() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10064, arrayOf<Class<*>>()).isSupported) {
            return
        }
        dismissSafely()
        onDialogListener?.onDialogDismiss()
    }

    private fun traceClick(type: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 10062, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        // The host fields are copied first and clickPos is put last, so it overrides any clickPos
        // the host supplies. For example, host {clickPos=x, page=a} with type "close" gives
        // {clickPos=close, page=a}, and LinkedHashMap keeps the key's original position.
        val traceInfo = LinkedHashMap<String, Any>().apply {
            putAll(onDialogListener?.traceInfo ?: emptyMap())
            put("clickPos", type)
        }
        traceWithLog("ibu_pub_app_TripGenie_MenuAssistant_Navigatio_click", traceInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val x = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 10060, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (x.isSupported) {
            return x.result as View?
        }

        // Binds the inflated root view so that onViewCreated can reach the child views through
        // binding.
        return inflater.inflate(R.layout.tg_menu_recognition_dialog, container, false).also { view ->
            binding = TgMenuRecognitionDialogBinding.bind(view)
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10063, arrayOf<Class<*>>()).isSupported) {
            return
        }
        super.onResume()
        // Runs on every resume, so returning to the dialog logs another exposure. A missing
        // listener or missing traceInfo sends an empty map.
        traceWithLog("ibu_pub_app_TripGenie_MenuAssistant_Navigatio_exposure", onDialogListener?.traceInfo ?: emptyMap())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 10061, arrayOf<Class<*>>(View::class.java, Bundle::class.java)).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // All three texts are looked up by key under app id 37098.
        binding.tips.text = Shark.getStringWithAppid("37098", "key.tripgenie.menu.introduction")
        binding.tgSendMenuButton.text = Shark.getStringWithAppid("37098", "key.tripgenie.menu.popup.sendsample")
        binding.tgSendOtherMenuButton.text = Shark.getStringWithAppid("37098", "key.tripgenie.menu.popup.sendmenu")

        binding.tgCameraClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10067, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    return
                }
                traceClick("close")
                dismissAndNotify()
            }
        })

        // The path is looked up once, when the view is created. The same value is decoded for the
        // preview below and passed to the host on send-sample, so both reflect the cache at that
        // moment.
        val path = ImagePrefetcher.cachedImageForURL(TGImageAsset.MENU_SAMPLE.url)
        binding.tgSendMenuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10068, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    return
                }
                traceClick("sendsample")
                // The path travels as the extra argument. The dialog itself is not dismissed here;
                // the whole activity is finished instead, so onDialogDismiss is not called on this
                // path.
                onDialogListener?.onClickButton("sendSampleMenu", path)
                activity?.finish()
            }
        })

        binding.tgSendOtherMenuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10069, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    return
                }
                traceClick("sendother")
                dismissAndNotify()
            }
        })

        // A decode failure, whether thrown or returned as null, ends up as null and leaves the
        // image view unchanged.
        val bmp = try {
            BitmapFactory.decodeFile(path)
        } catch (ex: Exception) {
            null
        }
        if (bmp != null) {
            binding.tgCameraImage.setImageBitmap(bmp)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
