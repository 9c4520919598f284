/*
 * Base fragment that reads its arguments in onCreate, then on the first onCreateView inflates the
 * layout from getLayoutResID and passes it to onCreateViewBlock for binding. It keeps that root
 * view and returns it on later onCreateView calls. Subclasses must return a nonzero layout id, and
 * getArgumentsData runs before any view exists.
 */
package com.ctrip.ibu.flight.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class FlightBaseFragmentV2 : Fragment() {

    /**
     * Cached root view; nothing in this class clears it, so it outlives onDestroyView.
     */
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports the call as supported, the whole body, super.onCreate included,
        // is skipped.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2036, arrayOf(Bundle::class.java)).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        getArgumentsData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val proxyResult = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2037, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        // Only the first call inflates, so onCreateViewBlock runs once per fragment instance even
        // when the view is rebuilt.
        if (rootView == null) {
            if (getLayoutResID() == 0) {
                throw IllegalArgumentException("No resource found! Do you return 0 in getLayoutResID()?")
            }
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(getLayoutResID(), container, false)
            onCreateViewBlock(inflater, container, savedInstanceState, rootView!!)
        } else {
            // Reuse the cached view after detaching it from its previous parent
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    abstract fun getLayoutResID(): Int

    abstract fun onCreateViewBlock(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, view: View)

    open fun getArgumentsData() {

    }

    companion object {

        /**
         * Passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
