/*
 * A RelativeLayout that inflates a layout holding one message TextView, shows a passenger summary
 * built from a TPSelectPassengerDialogModel, and on tap routes to the UK passenger selection with
 * that model. Callers chain setPassengerModel (and setFragmentContext), then call build(), which
 * runs setData. The text is computed once, inside build, so a model set after build does not
 * change what is shown. The click handler reads passengerModel at tap time, so it always uses the
 * latest model.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPSelectPassengerDialogModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.util.util.BusinessUtils
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class TPFavouritePassengerView : RelativeLayout {
    private var fragment: Fragment? = null
    /**
     * Set in init; because View.inflate gets this as the root, it returns this layout, so the
     * click listener below covers the whole view.
     */
    private lateinit var view: View
    private lateinit var tvMessage: TextView

    /**
     * May stay null: then the message text becomes null and a tap passes null to
     * RouterHelper.gotoUKSelectPassenger.
     */
    private var passengerModel: TPSelectPassengerDialogModel? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Every constructor delegates to the three-argument one, so init runs exactly once whichever
     * is used.
     */
    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(78448)
        AppMethodBeat.o(78448)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(78449)
        AppMethodBeat.o(78449)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        AppMethodBeat.i(78450)
        init(context)
        AppMethodBeat.o(78450)
    }

    private fun init(context: Context) {
        AppMethodBeat.i(78451)
        // When PatchProxy reports isSupported, the method returns without running its body;
        // AppMethodBeat.o is called before every return so each i call has a matching o.
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16820,
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(78451)
            return
        }
        view = inflate(context, R.layout.tp_favourite_passenger_view, this)
        tvMessage = view.findViewById(R.id.tv_message)
        AppMethodBeat.o(78451)
    }

    private fun setData() {
        AppMethodBeat.i(78454)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16823,
                arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78454)
            return
        }
        // A null model, or a null UK model from it, short-circuits to null instead of calling
        // BusinessUtils.
        val ukLocalPassengerTextV2 = passengerModel?.getUKLocalPassengerDialogModel()
            ?.let {
                BusinessUtils.getUKPassengerTextV2(
                    it.adultAmount, it.childAmount,
                    it.cardList
                )
            }
        tvMessage.text = ukLocalPassengerTextV2

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(78447)
                // The proxied path still records the click, so tap collection happens on both
                // paths.
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 16826,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(78447)
                    return
                }
                RouterHelper.gotoUKSelectPassenger(passengerModel?.getUKLocalPassengerDialogModel())
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(78447)
            }
        })
        AppMethodBeat.o(78454)
    }

    /**
     * Call after setPassengerModel; returns the proxy's instance when isSupported, otherwise this
     * after filling the text and listener.
     */
    fun build(): TPFavouritePassengerView {
        AppMethodBeat.i(78453)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
            16822, arrayOf<Class<*>>(), TPFavouritePassengerView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouritePassengerView
            AppMethodBeat.o(78453)
            return patched
        }
        setData()
        AppMethodBeat.o(78453)
        return this
    }

    fun setFragmentContext(fragment: Fragment): TPFavouritePassengerView {
        AppMethodBeat.i(78452)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect,
            false, 16821, arrayOf<Class<*>>(Fragment::class.java), TPFavouritePassengerView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouritePassengerView
            AppMethodBeat.o(78452)
            return patched
        }
        this.fragment = fragment
        AppMethodBeat.o(78452)
        return this
    }

    /**
     * Only stores the model: it neither refreshes the text nor goes through PatchProxy, so build
     * must follow for the text to show.
     */
    fun setPassengerModel(passengerModel: TPSelectPassengerDialogModel?): TPFavouritePassengerView {
        this.passengerModel = passengerModel
        return this
    }

}
