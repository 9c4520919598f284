/*
 * Guide popup for photo recognition. It shows a localized description, a button label and an
 * illustration from the image prefetch cache, chosen by the current locale and dark mode. The
 * close icon and the main button do the same thing: each dismisses the dialog and then calls the
 * host's onDialogDismiss, so the host cannot tell the two apart. Unlike the menu guide, it sends
 * no trace events.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ctrip.ibu.framework.baseview.databinding.TgCameraGuideDialogBinding
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.ImagePrefetcher
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TGImageAsset
import com.ctrip.ibu.framework.support.dismissSafely
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class TgPhotoRecognitionGuideDialog : TgCameraDialog() {

    companion object {
        /**
         * Inside this class this TAG hides the base class TAG, which is a different string, so
         * code that looks up the fragment by tag must use the matching one.
         */
        const val TAG = "TgCameraGuideDialog-TAG"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onCreateView and read only in onViewCreated; accessing it before the view is
     * inflated throws.
     */
    private lateinit var binding: TgCameraGuideDialogBinding

    /**
     * Dismisses before notifying, so the host's onDialogDismiss runs after dismissSafely has
     * returned.
     */
    private fun dismissAndNotify() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10072, arrayOf<Class<*>>()).isSupported) {
            return
        }
        dismissSafely()
        onDialogListener?.onDialogDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val x = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 10070, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (x.isSupported) {
            return x.result as View?
        }

        return inflater.inflate(R.layout.tg_camera_guide_dialog, container, false).also { view ->
            binding = TgCameraGuideDialogBinding.bind(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 10071, arrayOf<Class<*>>(View::class.java, Bundle::class.java)).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Both texts come from app id 37098 and are looked up by string resource key.
        binding.tgCameraTitle.text = Shark.getStringWithAppid("37098", R.string.key_tripgenie_RecognizeImage_FunctionDescription)
        binding.tgCameraButton.text = Shark.getStringWithAppid("37098", R.string.key_tripgenie_RecognizeImage_Newbiepopup)
        binding.tgCameraClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10074, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    return
                }
                dismissAndNotify()
            }
        })

        // The main button has the same effect as the close icon; there is no separate button
        // callback to the host.
        binding.tgCameraButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10075, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    return
                }
                dismissAndNotify()
            }
        })

        // The asset is picked from the locale and dark mode at the moment the view is created.
        // Changing either one later does not update the image until the view is recreated.
        val path = ImagePrefetcher.cachedImageForURL(
            TGImageAsset.getImageRecognition(
                IBULocaleManager.currentLocale.locale, isDarkMode)
        )
        // A null bitmap, for example when the cached file cannot be decoded, leaves the image view
        // as it was inflated.
        val bmp = BitmapFactory.decodeFile(path)
        if (bmp != null) {
            binding.tgCameraImage.setImageBitmap(bmp)
        }
    }
}
