/*
 * Inflates the subclass's ViewBinding in onCreate through the constructor-supplied inflater, sets
 * its root as the content view and exposes it as binding.
 */
package com.eltatro.base.common.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 提供 ViewBinding 支持的 Activity.
 */
abstract class AbsBindingActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : AbsActivity() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreate has run.
     */
    val binding: VB
        get() = _binding!!

    abstract override fun getPageId(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }
}
