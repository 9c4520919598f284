package com.app.debug.pretty.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the debug screens: builds the content in initContentView, or shows one fragment as the
 * whole content through showContent.
 */
abstract class BaseDebugFoundationActivity : AppCompatActivity() {

    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }

    open fun initContentView() {
    }

    /**
     * Instantiates fragmentClass with the given arguments, puts it in the content view and hands
     * it to onCreated before it is committed. A null class shows nothing.
     */
    fun showContent(fragmentClass: Class<out Fragment>?, args: Bundle?, onCreated: ((Fragment) -> Unit)? = null) {
        fragmentClass ?: return
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)
        fragment.arguments = args
        onCreated?.invoke(fragment)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }
}
