/*
 * Shows an H5 page at url in a full-screen, transparent DialogFragment that hosts a
 * TTWebMarketFragment as its child. The url reaches the dialog either through the "url" argument
 * set by newInstance or through preload. onCreate reads the arguments, and onStart sets the
 * window's dim, size and animation. onViewCreated then attaches the child fragment once. preload
 * suspends its caller until the child fragment reports through a PreloadCallback, which resumes
 * the coroutine with the success flag.
 */
package com.eltatro.lib.webdialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.view.h5v2.view.H5WebView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class TTWebViewDialog : DialogFragment() {

    private val TAG = "TTWebViewDialog"

    /**
     * Set by preload or read from arguments in onCreate. It is copied into the child fragment only
     * when h5Fragment is first read, so later changes don't reach that fragment.
     */
    var url: String? = null

    /*
    * The range value of dim is [ 0 to 1 ]
    * */
    var dimAmount = 0f

    /*
    * The animation type supports bottom, zoom and none
    * */
    var animType: String = "zoom"
        set(type) {
            AppMethodBeat.i(12433)
            field = type
            AppMethodBeat.o(12433)
        }

    /**
     * Built on the first read of h5Fragment, copying url as it is at that moment, null included.
     * Each dialog instance builds at most one child fragment.
     */
    private val h5FragmentDelegate = lazy {
        AppMethodBeat.i(12442)
        val data = Bundle().apply {
            putString("load url", url)
            putBoolean("hide nav bar flag", true)
            putBoolean("hide_navbar_and_back_always", true)
        }
        val data2 = TTWebMarketFragment(data)
        AppMethodBeat.o(12442)
        return@lazy data2
    }

    val h5Fragment: TTWebMarketFragment
        get() {
            AppMethodBeat.i(12435)
            val data = h5FragmentDelegate.value
            AppMethodBeat.o(12435)
            return data
        }

    /**
     * Called on an existing instance but returns a new dialog. The url travels in arguments so
     * that onCreate can read it back, also after the system recreates the fragment.
     */
    fun newInstance(url: String): TTWebViewDialog {
        AppMethodBeat.i(12434)
        val args = Bundle()
        args.putString("url", url)
        val fragment = TTWebViewDialog()
        fragment.arguments = args
        AppMethodBeat.o(12434)
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(12437)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        val bundle = arguments
        // When arguments exist they overwrite url, with null if the "url" key is missing. With no
        // arguments, a url set earlier by preload is kept.
        bundle?.let {
            url = it.getString("url")
        }

        if (url == null) {
            dismiss()
        }
        AppMethodBeat.o(12437)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppMethodBeat.i(12439)
        val rootView = inflater.inflate(R.layout.h5_activity_common, container, false)
        val contentRl = rootView.findViewById<View>(R.id.h5_content_rl)
        // The transparent window shows through.
        contentRl.setBackgroundColor(Color.TRANSPARENT)
        AppMethodBeat.o(12439)
        return rootView
    }

    override fun onStart() {
        AppMethodBeat.i(12438)
        super.onStart()
        dialog?.let {
            val window = it.window
            window?.let { newWindow ->
                newWindow.setBackgroundDrawableResource(R.color.transparent)

                // Out-of-range values fall back to 0, meaning no dimming. For example, 1.5 becomes
                // 0, and the field itself is overwritten.
                if (dimAmount < 0 || dimAmount > 1) {
                    dimAmount = 0f
                }

                newWindow.setDimAmount(dimAmount)

                val decorView = newWindow.decorView
                decorView.setPadding(0, 0, 0, 0)
                // 设置对话框背景全屏
                val attributes = newWindow.attributes
                attributes?.let { newAttributes ->
                    newAttributes.gravity = Gravity.CENTER
                    newAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                    newAttributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                    newAttributes.windowAnimations = getAnim(animType)
                }
                // Assigning the attributes back applies the changed gravity, size and animation to
                // the window.
                newWindow.attributes = attributes
            }
        }
        AppMethodBeat.o(12438)
    }

    private fun getAnim(animType: String): Int {
        AppMethodBeat.i(12441)
        // Unknown types such as "fade" get the zoom style, and "none" maps to 0, so no animation
        // style is set.
        val anim = when (animType) {
            "bottom" -> R.style.Window_DialogAnimation_bottom
            "zoom" -> R.style.Window_DialogAnimation_zoom
            "none" -> 0
            else -> R.style.Window_DialogAnimation_zoom
        }
        AppMethodBeat.o(12441)
        return anim
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(12440)
        super.onViewCreated(view, savedInstanceState)

        if (url.isNullOrBlank()) {
            dismiss()
        } else {
            // 检查是否已添加 Fragment，避免重复添加
            val existingFragment = childFragmentManager.findFragmentByTag("TTWebViewDialog")
            // The tag lookup stops a second onViewCreated from adding the child fragment twice.
            // The lookup tag and the add tag must stay equal.
            if (existingFragment == null) {
                childFragmentManager.beginTransaction().apply {
                    add(R.id.h5FragmentView, h5Fragment, "TTWebViewDialog")
                    commit()
                }
            }
        }
        AppMethodBeat.o(12440)
    }

    /**
     * 预加载 H5 页面，挂起直到加载结束并返回是否成功；url 为空白时直接返回 false。
     */
    suspend fun preload(
        context: Context,
        url: String
    ): Boolean {
        AppMethodBeat.i(12436)
        // Resumes right away with false for a blank url. Otherwise it resumes when the child
        // fragment calls PreloadCallback; if that never happens, the caller stays suspended.
        val isSuccess = suspendCoroutine<Boolean> { continuation ->
            if (url.isBlank()) {
                try {
                    continuation.resume(false)
                } catch (e: Exception) {
                }
                return@suspendCoroutine
            }
            // Must come before the first h5Fragment read so that the lazily built fragment carries
            // this same url.
            this.url = url
            h5Fragment.preload(context, url, PreloadCallback(continuation))
        }
        AppMethodBeat.o(12436)
        return isSuccess
    }

    /**
     * Bridges the listener to the coroutine: the success flag becomes preload's result, and
     * webView is ignored.
     */
    class PreloadCallback(
        private val continuation: Continuation<Boolean>
    ) : PreloadListener {
        override fun onPreloadResult(success: Boolean, webView: H5WebView?) {
            AppMethodBeat.i(12431)
            try {
                // Resuming an already resumed continuation throws IllegalStateException. The catch
                // discards it, so only the first report decides the result.
                continuation.resume(success)
            } catch (e: Exception) {
            }
            AppMethodBeat.o(12431)
        }
    }
}
