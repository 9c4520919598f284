/*
 * Installs a window-insets listener on the decor view that pads the root view for status bar,
 * navigation bar, cutout, keyboard or tappable-element insets, and can set bar background colors,
 * all driven by an InsetsAdapter. applyInsets is the entry point: it does nothing unless the
 * adapter enables adaptation, and on API 35 and above it sets the bar icon appearance and attaches
 * InsetsListener. The listener runs on each insets dispatch. It folds the requested types into one
 * padding set for the decor view, then pads individual views, listed by id, to the status or
 * navigation bar size.
 */
package com.eltatro.base.common.contract.insets

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import ctrip.foundation.util.LogUtil
import ui.navigation.InsetsAdapter

/**
 * Centralized manager for handling window insets.
 * Only SDK 35+ is configured; older versions are left unchanged.
 */
object InsetsManager {

    fun applyInsets(window: Window, config: InsetsAdapter) {
        // Returning here leaves both the icon appearance and any existing insets listener
        // untouched.
        if (!config.enableInsetsAdaptation()) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            configureInsetsForAndroid15(window, config)
        } else {
            configureInsetsLegacy(window, config)
        }
    }

    private fun configureInsetsForAndroid15(window: Window, config: InsetsAdapter) {
        // Any exception is logged and swallowed, so a failure leaves the window without this
        // listener but does not reach the caller.
        try {
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            
            // A true value from the adapter asks for dark bar icons that suit a light background.
            insetsController?.isAppearanceLightNavigationBars = config.isLightNavigationBar()
            insetsController?.isAppearanceLightStatusBars = config.isLightStatusBar()

            // Replaces any listener already set on the decor view, and the new one is called again
            // each time the system dispatches new insets.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, InsetsListener(config))
            
        } catch (e: Exception) {
            LogUtil.e("InsetsManager", "configureInsetsForAndroid15 error: ${e.message}")
        }
    }

    // Nothing is configured before Android 15.
    private fun configureInsetsLegacy(window: Window, config: InsetsAdapter) {

    }

    class InsetsListener(private val config: InsetsAdapter) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            return applyDefaultInsets(v, insets, config)
        }

        /**
         * Starts from the view's current padding, then walks the adapter's types in list order.
         * Types 1, 2, 3 and 5 overwrite a side, while 4 and 6 only raise it, so later entries can
         * replace earlier ones. Example: types [2, 5] with a 48 px navigation bar and a hidden
         * keyboard give a bottom of 48, then 0.
         */
        private fun applyDefaultInsets(v: View, insets: WindowInsetsCompat, config: InsetsAdapter): WindowInsetsCompat {
            val typesToApply = config.getInsetsTypes()
            if (typesToApply.isEmpty()) {
                // With no types, neither the root view nor the per-id views are padded.
                return insets
            }
            
            var paddingStart = v.paddingLeft
            var paddingTop = v.paddingTop
            var paddingEnd = v.paddingRight
            var paddingBottom = v.paddingBottom

            for (type in typesToApply) {
                when (type) {
                    // status bar
                    1 -> {
                        // A transparent status bar keeps the top padding the view already had,
                        // unless forcePadding overrides it.
                        if (!config.forcePadding() && config.enableTransparentStatusBar()) {
                            continue
                        }
                        val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                        paddingTop = statusInsets.top
                        // A color of zero is treated as unset and leaves the background alone.
                        if (!config.enableTransparentStatusBar() && config.statusBarColor() != 0) {
                            v.setBackgroundColor(config.statusBarColor())
                        }
                    }
                    // navigation bar
                    2 -> {
                        if (!config.forcePadding() && config.enableTransparentNavigationBar()) {
                            continue
                        }
                        val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                        paddingBottom = navInsets.bottom
                        if (!config.enableTransparentNavigationBar() && config.navigationBarColor() != 0) {
                            v.setBackgroundColor(config.navigationBarColor())
                        }
                    }
                    // system bars
                    3 -> {
                        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        // Top and bottom are decided separately. When both bar colors apply, the
                        // navigation bar color is set last and is the one that remains.
                        if (config.forcePadding() || !config.enableTransparentStatusBar()) {
                            paddingTop = systemInsets.top
                            if (!config.enableTransparentStatusBar() && config.statusBarColor() != 0) {
                                v.setBackgroundColor(config.statusBarColor())
                            }
                        }
                        if (config.forcePadding() || !config.enableTransparentNavigationBar()) {
                            paddingBottom = systemInsets.bottom
                            if (!config.enableTransparentNavigationBar() && config.navigationBarColor() != 0) {
                                v.setBackgroundColor(config.navigationBarColor())
                            }
                        }
                    }
                    // display cutout
                    4 -> {
                        val displayInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                        // maxOf keeps the larger of the current padding and the cutout inset. For
                        // example, a top of 24 from the status bar and an 80 cutout give 80, while
                        // a 0 cutout leaves 24.
                        paddingStart = maxOf(paddingStart, displayInsets.left)
                        paddingTop = maxOf(paddingTop, displayInsets.top)
                        paddingEnd = maxOf(paddingEnd, displayInsets.right)
                        paddingBottom = maxOf(paddingBottom, displayInsets.bottom)
                    }
                    // IME
                    5 -> {
                        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                        // This overwrites the bottom, so listing 5 after 2 replaces the navigation
                        // bar inset with the keyboard height.
                        paddingBottom = imeInsets.bottom
                    }
                    // tappable element
                    6 -> {
                        val tappableInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
                        paddingStart = maxOf(paddingStart, tappableInsets.left)
                        paddingTop = maxOf(paddingTop, tappableInsets.top)
                        paddingEnd = maxOf(paddingEnd, tappableInsets.right)
                        paddingBottom = maxOf(paddingBottom, tappableInsets.bottom)
                    }
                }
            }

            // Applied once after the loop, so all types combine into a single padding update.
            v.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

            applySpecificViewPadding(v, insets, config)

            // The insets are returned unchanged and are not consumed.
            return insets
        }

        /**
         * findViewById searches the root and its descendants, and ids that are not found are
         * skipped. These paddings use the raw bar insets and ignore the forcePadding and
         * transparency flags.
         */
        private fun applySpecificViewPadding(rootView: View, insets: WindowInsetsCompat, config: InsetsAdapter) {
            // Apply bottom padding to specific views
            val bottomViewIds = config.getViewsNeedBottomPadding()
            // Bottom values come from the navigation bar even when the keyboard is showing.
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            
            for (viewId in bottomViewIds) {
                rootView.findViewById<View>(viewId)?.let { targetView ->
                    targetView.setPadding(
                        targetView.paddingLeft,
                        targetView.paddingTop,
                        targetView.paddingRight,
                        navInsets.bottom
                    )
                    
                    // Disable clipping for these views
                    if (targetView is ViewGroup) {
                        // Lets children draw into the new bottom padding instead of being cut off
                        // at its edge.
                        targetView.clipToPadding = false
                        targetView.clipChildren = false
                    }
                }
            }

            // Apply top padding to specific views
            val topViewIds = config.getViewsNeedTopPadding()
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            for (viewId in topViewIds) {
                rootView.findViewById<View>(viewId)?.let { targetView ->
                    targetView.setPadding(
                        targetView.paddingLeft,
                        statusInsets.top,
                        targetView.paddingRight,
                        targetView.paddingBottom
                    )
                }
            }
        }

        private fun setMixedSystemBarColor(view: View, statusBarColor: Int, navBarColor: Int, statusBarHeight: Int) {
            try {
                val root = view
                val viewHeight = root.height
                val backgrounds = arrayOf(
                    ColorDrawable(navBarColor),
                    ColorDrawable(statusBarColor)
                )
                val layerDrawable = LayerDrawable(backgrounds)
                layerDrawable.setLayerInset(
                    1,
                    0,
                    0,
                    0,
                    viewHeight - statusBarHeight
                )
                root.background = layerDrawable
            } catch (ex_ : Exception) {
                view.setBackgroundColor(navBarColor)
            }
        }
    }
}
