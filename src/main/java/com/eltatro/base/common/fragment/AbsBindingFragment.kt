/*
 * Keeps a fragment's view binding in one nullable field: onCreateView (through the inflate lambda)
 * or bind fills it, binding reads it, and onDestroyView and onDestroy set it back to null. Every
 * method except onDestroyView first asks PatchProxy whether an installed patch claims the call
 * and, if so, returns the patch's result without running the body. AppMethodBeat.i and
 * AppMethodBeat.o bracket each method with the same id on every exit path.
 */
package com.eltatro.base.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Holds the view binding from view creation until onDestroyView. Without an inflate lambda, a subclass
 * must call bind itself, or getBinding throws.
 */
abstract class AbsBindingFragment<VB : ViewBinding>(
    private val inflate: ((inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB)? = null
) : AbsFragment() {
    /**
     * Sole store behind binding; null before onCreateView or bind has run, and again after
     * onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Stores the binding and returns its root, so a subclass that inflates in its own onCreateView
     * can return the result of this call directly.
     */
    fun bind(binding: VB): View {
        AppMethodBeat.i(405)
        // A claimed call returns the patch's View and leaves _binding unchanged.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(binding), this, changeQuickRedirect, false, 19012, arrayOf<Class<*>>(ViewBinding::class.java))
        if (result.isSupported) {
            val view = result.result as View
            AppMethodBeat.o(405)
            return view
        }
        _binding = binding
        val root = binding.root
        AppMethodBeat.o(405)
        return root
    }

    @Suppress("UNCHECKED_CAST")
    val binding: VB get() {
        AppMethodBeat.i(403)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19010, arrayOf<Class<*>>())
        if (result.isSupported) {
            val binding = result.result as VB
            AppMethodBeat.o(403)
            return binding
        }
        // Throws if neither onCreateView with an inflate lambda nor bind has run, or if onDestroyView
        // has already cleared it.
        val binding = _binding!!
        AppMethodBeat.o(403)
        return binding
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppMethodBeat.i(404)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 19011, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java))
        if (result.isSupported) {
            val view = result.result as View?
            AppMethodBeat.o(404)
            return view
        }
        val function3 = this.inflate
        val binding: VB? = if (function3 != null) {
            // attachToRoot is false because the fragment manager adds the returned root to
            // container itself.
            function3.invoke(inflater, container, false)
        } else {
            null
        }
        // With no lambda this writes null, so a subclass that calls bind and then
        // super.onCreateView loses its binding.
        _binding = binding
        val view: View? = binding?.root
        AppMethodBeat.o(404)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until a new view is created.
        _binding = null
    }

    override fun onDestroy() {
        AppMethodBeat.i(406)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19013, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(406)
            return
        }
        super.onDestroy()
        // A patched onDestroy skips both super.onDestroy and this clear.
        _binding = null
        AppMethodBeat.o(406)
    }

    companion object {
        // Hook through which the patch framework redirects this class's methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
