/*
 * Shows a full-screen, transparent dialog that hosts a TTWebMarketFragment for the URL passed in
 * the "url" argument. The child fragment is built lazily from the current url, so url must be set
 * first, either by onCreate from the arguments or by preload. onCreate reads the argument and
 * dismisses when it is missing. onStart styles the window, and onViewCreated attaches the child
 * fragment once under TAG. preload can warm the fragment ahead of display and suspends until its
 * listener reports a result.
 */
package com.app.lib.dialog.webdialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.eltatro.lib.webdialog.PreloadListener
import com.eltatro.lib.webdialog.TTWebMarketFragment
import ctrip.android.view.h5v2.view.H5WebView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class ZTWebViewDialog: DialogFragment(){
    private val TAG = "ZTWebViewDialog"

    //透明度
    var dimAmount: Float = 0F
    //动画类型
    var animType: String = "zoom"
    protected var url: String? = null

    /**
     * The bundle captures url at first access, so later changes to url never reach an
     * already-built fragment.
     */
    private val h5FragmentDelegate = lazy {
        val bundle = Bundle()
        bundle.putString("load url", url)
        bundle.putBoolean("hide nav bar flag", true)
        bundle.putBoolean("hide_navbar_and_back_always", true)
        TTWebMarketFragment(bundle)
    }

    /**
     * Maps animType to a window animation style, where 0 means no animation; unknown values fall
     * back to the zoom style, so "fade" gives SlideAnimationRevert.
     */
    private fun getAnim(type: String): Int {
        return when (type) {
            "none" -> 0
            "zoom" -> R.style.SlideAnimationRevert
            "bottom" -> R.style.SlideDownAnimationRevert
            else -> R.style.SlideAnimationRevert
        }
    }

    val h5Fragment: TTWebMarketFragment by h5FragmentDelegate

    /**
     * Builds a separate dialog with the url stored in its arguments, which onCreate later reads
     * back.
     */
    fun newInstance(url: String): ZTWebViewDialog {
        val args = Bundle()
        args.putString("url", url)
        val fragment = ZTWebViewDialog()
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogRevert)
        arguments?.apply {
            url = getString("url")
        }
        //url为空则关闭
        if (url == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_webview_dialog, container, false)
        view.findViewById<View>(R.id.web_content_layout).setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window

        window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_transparency)

            // Out-of-range values are reset in the field itself, so 1.5 becomes 0 and stays 0 on
            // later starts.
            if (dimAmount < 0 || dimAmount > 1) dimAmount = 0F
            setDimAmount(dimAmount)

            decorView.setPadding(0, 0, 0, 0)

            val attributes = attributes
            attributes?.let {
                it.gravity = Gravity.CENTER
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.windowAnimations = getAnim(animType)
            }
            setAttributes(attributes)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url?.let{
            if (it.isNotBlank()) {
                // Adds the child only when none is registered under TAG, so a repeat call does not
                // stack a second web fragment.
                if (childFragmentManager.findFragmentByTag(TAG) == null) {
                    val frameContainer = R.id.web_frame_container
                    childFragmentManager.beginTransaction().let { ft ->
                        ft.add(frameContainer, h5Fragment, TAG)
                        ft.commit()
                    }
                }
            } else {
                dismiss()
            }
        } ?: run {
            dismiss()
        }
    }

    /**
     * Resolves false at once for a blank url. Otherwise it stores url so a not-yet-built
     * h5Fragment loads it, then resumes with the listener's success flag. Exceptions thrown by
     * resume, such as from a second resumption, are swallowed.
     */
    suspend fun preload(context: Context, url: String) = suspendCoroutine<Boolean> {
        if (url.isBlank()) {
            try {
                it.resume(false)
            } catch (e: Exception) {
                // 忽略恢复时的异常
            }
        } else {
            this@ZTWebViewDialog.url = url

            h5Fragment.preload(context, url, object : PreloadListener {
                override fun onPreloadResult(success: Boolean, webView: H5WebView?) {
                    try {
                        it.resume(success)
                    } catch (e: Exception) {
                        // 忽略恢复时的异常
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
