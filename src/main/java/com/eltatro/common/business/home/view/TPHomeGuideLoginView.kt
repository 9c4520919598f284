/*
 * Inflates a login-guide layout into this RelativeLayout and, once build() is called, reports
 * clicks on its content area to click tracking. The constructor inflates the layout and finds
 * contentLayout; build() then attaches the click listener, so build() must follow construction
 * before any click is collected. Each method first asks PatchProxy whether changeQuickRedirect
 * supplies a replacement and returns early if so. Each method also wraps its body in
 * AppMethodBeat.i/o calls that are paired on every return path.
 */
package com.eltatro.common.business.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class TPHomeGuideLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Starts as null and is shared by all instances; every PatchProxy.proxy call below reads
         * it to decide whether the original body is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Runs after the RelativeLayout constructor, so the inflated children are added to a fully
     * constructed parent.
     */
    init {

        AppMethodBeat.i(9332)
               initViews(context)
        AppMethodBeat.o(9332)
    }


    /**
     * Both lateinit fields are set only in initViews; bindClickListener reads contentLayout, so it
     * would throw if initViews had been skipped.
     */
    private lateinit var view: View

    private lateinit var contentLayout: RelativeLayout



    private fun initViews(context: Context) {
        AppMethodBeat.i(9333)
               if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 28875, arrayOf(Context::class.java)).isSupported) {
                   AppMethodBeat.o(9333)
                   return
               }

        // Passing this as root attaches the layout to this view, and the returned view is this
        // RelativeLayout itself.
        view = View.inflate(context, R.layout.layout_home_guide_login_view, this)


        contentLayout = view.findViewById(R.id.layout_content)
        AppMethodBeat.o(9333)

    }


    /**
     * Returns this for chaining, or the patched result when a patch handles the call; a second
     * call sets a new listener that replaces the first.
     */
    fun build(): TPHomeGuideLoginView {
        AppMethodBeat.i(9334)
               val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28876, arrayOf())
               if (result.isSupported) {
                   val patched = result.result as TPHomeGuideLoginView
                   AppMethodBeat.o(9334)
                   return patched
               }

        bindClickListener()
        AppMethodBeat.o(9334)

        return this
    }

    private fun bindClickListener() {
        AppMethodBeat.i(9335)
               if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28877, arrayOf()).isSupported) {
                   AppMethodBeat.o(9335)
                   return
               }

        contentLayout.setOnClickListener(object : OnClickListener {

            override fun onClick(view: View?) {
                AppMethodBeat.i(9329)
                       if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 28878, arrayOf(View::class.java)).isSupported) {
                           // The click is recorded on this path too, so tracking does not depend
                           // on whether a patch handled the click.
                           UbtCollectUtils.collectClick(view)
                           AppMethodBeat.o(9329)
                           return
                       }


                UbtCollectUtils.collectClick(view)
                AppMethodBeat.o(9329)
            }
        })
        AppMethodBeat.o(9335)
    }


    // The listener is not kept; content clicks are only reported for tracking.
    fun setOnContentClickListener(onContentClickListener: OnContentClickListener?): TPHomeGuideLoginView {
        return this
    }

    interface OnContentClickListener

}
