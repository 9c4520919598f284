/*
 * Extends AppCompatImageView with Glide loading of either a string source or a resource id,
 * optionally decoded at a size given in dp. The image named by the layout attribute is kept in
 * pendingImageRes. The string loadImage does nothing while the view is detached, so the attempt
 * made from init returns early and onAttachedToWindow performs the real load. setSize fills
 * setedWidth and setedHeight, which both loadImage overloads use only when both are positive.
 * setSize must therefore run before a load for the size to apply.
 */
package com.eltatro.base.view.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.R
import com.tencent.matrix.trace.core.AppMethodBeat
import com.bumptech.glide.Glide as ImageLoader2
import app.util2.DisplayUtil

class TPImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                            defstyle: Int = 0) : AppCompatImageView(context, attributeSet, defstyle) {

    /**
     * Pixel sizes stored by setSize; -1 means unset.
     */
    private var setedWidth = -1
    private var setedHeight = -1

    // Image from the layout attribute, loaded once the view is attached to a window.
    private var pendingImageRes: String? = null

    init {
        AppMethodBeat.i(7196);
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.TPImageView)
        val imageRes = typeArray.getString(0)
        typeArray.recycle()
        // Blank or missing attribute values are ignored. Otherwise the value is stored before the
        // load attempt, so it survives the early return taken while the view is not yet attached.
        if (!imageRes.isNullOrBlank()) {
            pendingImageRes = imageRes
            loadImage(imageRes)
        }
        AppMethodBeat.o(7196);
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The field is cleared before loading, so the attribute image loads on the first attach
        // only, not again after a detach and re-attach.
        pendingImageRes?.let {
            pendingImageRes = null
            loadImage(it)
        }
    }

    fun setSize(width: Int, height: Int): TPImageView {
        AppMethodBeat.i(7197);
        val patchProxy = PatchProxy.proxy(arrayOf<Any?>(width, height), this, changeQuickRedirect, false, 26407, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
        if (patchProxy.isSupported){
            val tpImageView = patchProxy.result as TPImageView
            AppMethodBeat.o(7197);
            return tpImageView;
        }else{
            // Negative values such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) are written to the
            // layout params unchanged. Non-negative values are treated as dp and converted to
            // pixels through DisplayUtil. Returns this so calls can be chained.
            if (width < 0 ) {
                this.layoutParams.width = width
            } else {
                setedWidth = DisplayUtil.dpToPx(this.context,
                        width)
                this.layoutParams.width = setedWidth
            }

            if (height < 0 ) {
                this.layoutParams.height = height
            } else {
                setedHeight = DisplayUtil.dpToPx(this.context, height)
                this.layoutParams.height = setedHeight
            }

            AppMethodBeat.o(7197);
            return this
        }
    }

    fun loadImage(imageRes: String?) {
        AppMethodBeat.i(7199);
        if (PatchProxy.proxy(arrayOf<Any?>(imageRes), this, changeQuickRedirect, false, 26409, arrayOf<Class<*>?>(String::class.java)).isSupported) {
            AppMethodBeat.o(7199);
            return
        }
        if (imageRes.isNullOrBlank()) {
            AppMethodBeat.o(7199);
            return
        }

        if (!isAttachedToWindow) {//页面没有显示,不进行图片加载
            AppMethodBeat.o(7199);
            return
        }

        val loader = ImageLoader2.with(context).load(imageRes)
        // override asks Glide to decode at setedWidth by setedHeight pixels. If either is still
        // -1, Glide sizes the image from the view's own layout instead.
        if (setedWidth > 0 && setedHeight > 0) {
            loader.override(setedWidth, setedHeight).into(this)
        } else {
            loader.into(this)
        }
        AppMethodBeat.o(7199);
    }

    /**
     * Loads a resource id right away, with no blank or attached check, and still applies the
     * setSize dimensions when both are set.
     */
    fun loadImage(imageResId: Int) {
        AppMethodBeat.i(7198);
        if (PatchProxy.proxy(arrayOf<Any?>(imageResId), this, changeQuickRedirect, false, 26408, arrayOf<Class<*>?>(Int::class.javaPrimitiveType)).isSupported) {
            AppMethodBeat.o(7198);
            return
        }
        val loader = ImageLoader2.with(context).load(imageResId)
        if (setedWidth > 0 && setedHeight > 0) {
            loader.override(setedWidth, setedHeight).into(this)
        } else {
            loader.into(this)
        }
        AppMethodBeat.o(7198);
    }
}
