/*
 * Shows a small popup with a rounded, center-cropped preview of an image file and close, feedback
 * and share buttons. Builder gathers the listener, image path and button visibility, creates the
 * popup and schedules loadImage 50 ms later; the caller then shows it with showAutoDismiss.
 * loadImage hands the path to Glide, whose request listener puts the drawable into the preview and
 * reports the outcome to ImageLoadListener2. Button taps go to the SharePreviewListener along with
 * the popup itself, so closing or sharing is left to the listener. Most methods first ask
 * PatchProxy whether a patch takes over the call and return early if so, and wrap their body in
 * AppMethodBeat.i/o calls that must pair on every return path.
 */
package preview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import app.util2.RoundedCornerTransform

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.util.threadUtils.ThreadUtils

import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Extends PopupWindow directly, so callers can still use dismiss, isShowing and the other
 * PopupWindow members on it.
 */
class SharePreviewPopup(context: Context) : PopupWindow(context) {

    /**
     * Kept so loadImage can pass it to Glide and the corner transform, and so the auto-dismiss
     * timer can check whether it is a live Activity.
     */
    val context: Context

    /**
     * Null until setOnClickListener runs; while it is null, taps are still recorded but no
     * callback runs.
     */
    private var listener: SharePreviewListener? = null

    private lateinit var previewView: ImageView
    private lateinit var closeView: ImageView
    private lateinit var feedbackView: TextView
    private lateinit var sharePicView: TextView

    /**
     * Set by loadImage and handed to onFeedbackClick; it stays null if feedback is tapped before
     * the load starts, for example within the Builder's 50 ms delay.
     */
    private var imagePath: String? = null
    /**
     * Optional; while it is null, load results are not reported to anyone.
     */
    private var imageLoadListener: ImageLoadListener2? = null
    private var showCount = 0

    /**
     * Both callbacks come from the Glide request listener in loadImage: one after the preview
     * drawable is set, the other after a failed load.
     */
    interface ImageLoadListener2{
        fun onImageLoaded()
        fun onLoadFailed()
    }

    /**
     * The views are looked up before bindClickListeners runs because the listeners are attached to
     * those lateinit fields; calling it earlier would throw UninitializedPropertyAccessException.
     */
    init {
        AppMethodBeat.i(1675)
        this.context = context
        // Inflated with no parent, so the root's own layout params are dropped and the
        // WRAP_CONTENT size set below decides the window size.
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_capture_preview_default, null, false)
        previewView = contentView.findViewById(R.id.ivPreview)
        closeView = contentView.findViewById(R.id.ivClose)
        feedbackView = contentView.findViewById(R.id.tvFeedback)
        sharePicView = contentView.findViewById(R.id.tvSharePic)

        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.animationStyle = R.style.Animation_PopWindow_Share
        bindClickListeners()
        this.contentView = contentView
        AppMethodBeat.o(1675)
    }

    fun bindClickListeners() {
        AppMethodBeat.i(1677)
        // When the patch redirect reports the call as supported, the body is skipped; the same
        // check opens most methods below, each with its own id, and every early return still
        // closes its AppMethodBeat bracket.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20586, arrayOf<Class<*>?>()).isSupported) {
            AppMethodBeat.o(1677)
            return
        }
        // Close only notifies the listener; the popup stays open unless the listener dismisses it.
        closeView.setOnClickListener { v: View? ->
            AppMethodBeat.i(1669)
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 20599,
                    arrayOf<Class<*>?>(View::class.java)).isSupported) {
                // The tap is recorded on the patched path as well as the normal one, so collection
                // does not depend on which path runs.
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(1669)
                return@setOnClickListener
            }
            listener?.onCloseClick(this@SharePreviewPopup)
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(1669)
        }
        feedbackView.setOnClickListener { v: View? ->
            AppMethodBeat.i(1670)
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 20600,
                    arrayOf<Class<*>?>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(1670)
                return@setOnClickListener
            }
            // imagePath may still be null here if loadImage has not run yet.
            listener?.onFeedbackClick(this@SharePreviewPopup, imagePath)
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(1670)
        }
        sharePicView.setOnClickListener { v: View? ->
            AppMethodBeat.i(1671)
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 20601,
                    arrayOf<Class<*>?>(View::class.java)).isSupported) {
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(1671)
                return@setOnClickListener
            }
            listener?.onShareClick(this@SharePreviewPopup)
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(1671)
        }
        AppMethodBeat.o(1677)
    }

    fun setImageLoadListener(imageLoadListener: ImageLoadListener2) {
        AppMethodBeat.i(1679)
        if (PatchProxy.proxy(arrayOf<Any?>(imageLoadListener), this, changeQuickRedirect, false, 20588,
                arrayOf<Class<*>?>(ImageLoadListener2::class.java)).isSupported) {
            AppMethodBeat.o(1679)
            return
        }
        this.imageLoadListener = imageLoadListener
        AppMethodBeat.o(1679)
    }

    fun setFeedbackVisible(visible: Boolean) {
        AppMethodBeat.i(1681)
        // The Boolean goes to the patch as a byte, 1 or 0, matching the primitive boolean type
        // listed beside it.
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 20590,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(1681)
            return
        }
        // GONE, unlike INVISIBLE, takes up no layout space, so the popup measures without the
        // hidden button.
        feedbackView.visibility = if (visible) View.VISIBLE else View.GONE
        AppMethodBeat.o(1681)
    }

    fun setShareVisible(visible: Boolean) {
        AppMethodBeat.i(1680)
        if (PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 20589,
                arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(1680)
            return
        }
        sharePicView.visibility = if (visible) View.VISIBLE else View.GONE
        AppMethodBeat.o(1680)
    }

    fun loadImage(imgPath: String) {
        AppMethodBeat.i(1682)
        if (PatchProxy.proxy(arrayOf<Any?>(imgPath), this, changeQuickRedirect, false, 20591,
                arrayOf<Class<*>?>(String::class.java)).isSupported) {
            AppMethodBeat.o(1682)
            return
        }
        // Stored before the load starts, so feedback taps get the path while the image is still
        // loading or after the load fails.
        this.imagePath = imgPath
        Glide.with(context).load(imgPath).listener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on and notify the target as usual after the listener
            // has reported the failure.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                AppMethodBeat.i(1672)
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(e, model, target, (if (isFirstResource) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    20602,
                    arrayOf<Class<*>?>(GlideException::class.java, Any::class.java, Target::class.java,
                        Boolean::class.javaPrimitiveType)
                )
                if (result.isSupported) {
                    // When a patch handles the failure, its Boolean becomes the value returned to
                    // Glide.
                    val handled = result.result as Boolean
                    AppMethodBeat.o(1672)
                    return handled
                }
                imageLoadListener?.onLoadFailed()
                AppMethodBeat.o(1672)
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                AppMethodBeat.i(1673)
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(resource, model, target, dataSource, (if (isFirstResource) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    20603,
                    arrayOf<Class<*>?>(Drawable::class.java, Any::class.java, Target::class.java,
                        DataSource::class.java, Boolean::class.javaPrimitiveType)
                )
                if (result.isSupported) {
                    val handled = result.result as Boolean
                    AppMethodBeat.o(1673)
                    return handled
                }
                // The resource already carries the crop and corner transform; it is set here by
                // hand because returning true below stops Glide from setting it on the target.
                previewView.setImageDrawable(resource)
                imageLoadListener?.onImageLoaded()
                AppMethodBeat.o(1673)
                return true
            }
        }).transform(MultiTransformation(CenterCrop(), RoundedCornerTransform(context, 4))).into(previewView)
        AppMethodBeat.o(1682)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnClickListener(listener: SharePreviewListener) {
        AppMethodBeat.i(1678)
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 20587,
                arrayOf<Class<*>?>(SharePreviewListener::class.java)).isSupported) {
            AppMethodBeat.o(1678)
            return
        }
        this.listener = listener
        AppMethodBeat.o(1678)
    }

    fun showAutoDismiss(parent: View, timeout: Long) {
        AppMethodBeat.i(1683)
        if (PatchProxy.proxy(arrayOf<Any?>(parent, timeout), this, changeQuickRedirect, false, 20592,
                arrayOf<Class<*>?>(View::class.java, Long::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(1683)
            return
        }
        // A call while the popup is already showing does nothing: no new timer and no move.
        if (!isShowing) {
            // Example: the first show gets token 1, the user closes the popup, and a second show
            // gets token 2; when timer 1 fires, showCount is 2, so the second showing stays open.
            val token = ++showCount
            // A timeout of zero or less shows the popup with no auto dismiss.
            if (timeout > 0) {
                contentView.postDelayed({
                    AppMethodBeat.i(1674)
                    if (PatchProxy.proxy(arrayOf<Any?>(), this@SharePreviewPopup, changeQuickRedirect, false, 20606,
                            arrayOf<Class<*>?>()).isSupported) {
                        AppMethodBeat.o(1674)
                        return@postDelayed
                    }
                    // Checked again because the popup may have been closed, or shown again, during the delay.
                    if (isShowing && token == showCount) {
                        // A live Activity host is dismissed directly; a finishing, destroyed or
                        // non-Activity context goes through the guarded call below.
                        if (context is Activity && !(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                            dismiss()
                            AppMethodBeat.o(1674)
                            return@postDelayed
                        }
                        // The host may already be gone, so dismissing can fail here
                        try {
                            dismiss()
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                    AppMethodBeat.o(1674)
                }, timeout)
            }
            // Placed at the vertical center of the window's end edge, 20 px from that edge; parent
            // supplies the window token.
            showAtLocation(parent, Gravity.END or Gravity.CENTER_VERTICAL, 20, 0)
        }
        AppMethodBeat.o(1683)
    }

    /**
     * Holds settings until build is called; the share and feedback buttons default to visible.
     */
    class Builder(mContext: Activity) {
        private val activity: Activity
        private var listener: SharePreviewListener? = null
        private var imagePath: String? = null

        private var shareVisible = true
        private var feedbackVisible = true

        init {
            AppMethodBeat.i(1665)
            this.activity = mContext
            AppMethodBeat.o(1665)
        }

        fun setImagePath(path: String): Builder {
            AppMethodBeat.i(1666)
            val result = PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, 20595,
                arrayOf<Class<*>?>(String::class.java))
            if (result.isSupported) {
                // When a patch handles the call, the Builder it returns is used in place of this
                // one.
                val builder = result.result as Builder
                AppMethodBeat.o(1666)
                return builder
            }
            this.imagePath = path
            AppMethodBeat.o(1666)
            return this
        }

        fun setListener(listener: SharePreviewListener): Builder {
            AppMethodBeat.i(1667)
            val result = PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 20596,
                arrayOf<Class<*>?>(SharePreviewListener::class.java))
            if (result.isSupported) {
                val builder = result.result as Builder
                AppMethodBeat.o(1667)
                return builder
            }
            this.listener = listener
            AppMethodBeat.o(1667)
            return this
        }

        fun setFeedbackVisible(show: Boolean): Builder {
            this.feedbackVisible = show
            return this
        }

        fun setShareVisible(show: Boolean): Builder {
            this.shareVisible = show
            return this
        }

        /**
         * Each call creates a new popup, which is not shown here.
         */
        fun build(): SharePreviewPopup {
            AppMethodBeat.i(1668)
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20597,
                arrayOf<Class<*>?>())
            if (result.isSupported) {
                val patched = result.result as SharePreviewPopup
                AppMethodBeat.o(1668)
                return patched
            }
            val popup = SharePreviewPopup(activity)
            // With no listener set, taps on the popup reach no callback.
            listener?.let { popup.setOnClickListener(it) }
            popup.setShareVisible(shareVisible)
            popup.setFeedbackVisible(feedbackVisible)
            imagePath?.let {
                // The load is delayed 50 ms and dropped if the Activity is finishing or destroyed
                // by then, because Glide.with rejects a destroyed Activity; nothing retries a
                // dropped load.
                ThreadUtils.postDelayed(Runnable {
                    AppMethodBeat.i(1664)
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20598,
                            arrayOf<Class<*>?>()).isSupported) {
                        AppMethodBeat.o(1664)
                        return@Runnable
                    }
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        popup.loadImage(it)
                    }
                    AppMethodBeat.o(1664)
                }, 50)
            }
            AppMethodBeat.o(1668)
            return popup
        }

        companion object {
            // Set by the Robust hotfix framework when a patch is loaded
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        // Set by the Robust hotfix framework when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
