/*
 * Hosts one of several content views chosen by the config's type string and keeps that view
 * matched to the current device configuration. The constructor adds an attach-state listener,
 * builds the content through init and logs a show event. While the decor view is attached, the
 * dialog is registered with the application for configuration callbacks, so each configuration
 * change runs init again with a context built for the new configuration. The config is kept for
 * those rebuilds, and the state container carries view state across them.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog

import android.annotation.SuppressLint
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialog

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.utility.ContextHolder
import com.eltatro.train.R

class IBUDialog(context: Context, private val config: IBUDialogConfig) : AppCompatDialog(context,R.style.common_progress_dialog), ComponentCallbacks {

    /**
     * Content view from the latest init run; it is null when the type matched no case, and then
     * the relayout on focus change does nothing.
     */
    private var mDialogView: View? = null

    /**
     * Reused on every configuration change; entries are keyed by view id, so only views that have
     * ids get their state back in the rebuilt content.
     */
    private val _stateContainer: SparseArray<Parcelable> = SparseArray()

    init {
        // Registration follows attach and detach, so the application holds this dialog only while
        // its window is attached, and configuration callbacks stop once it is detached.
        window?.decorView?.addOnAttachStateChangeListener(object :View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                ContextHolder.sApplication.registerComponentCallbacks(this@IBUDialog)
            }

            override fun onViewDetachedFromWindow(v: View) {
                ContextHolder.sApplication.unregisterComponentCallbacks(this@IBUDialog)
            }
        })

        init(config,context)

        // The event is sent when the dialog is constructed, not when it is shown, and it is sent
        // for unrecognised type strings too.
        UbtUtil.trace("bu.component.dialog.show", mapOf("type" to config.type))
    }

    @SuppressLint("WrongConstant")
    private fun init(config: IBUDialogConfig,fixedContext: Context){
        // Five TEXT_ types build the text view, one EDIT_ type builds the edit view and two
        // SELECT_ types build the select view. Each view gets the whole config and a button
        // listener that dismisses the dialog. A type such as "UNKNOWN" falls through to else, so
        // no content view is built.
        val dialogView: LinearLayout? = when (config.type) {
            "TEXT_BOTTOM_VERTICAL_TYPE" -> {
                IBUTextDialogView(fixedContext).apply {
                    initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "TEXT_BOTTOM_HORIZONTAL_TYPE" -> {
                IBUTextDialogView(fixedContext).apply {
                    initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "TEXT_BOTTOM_VERTICAL_TYPE_SCROLL" -> {
                IBUTextDialogView(fixedContext).apply {
                    initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL" -> {
                IBUTextDialogView(fixedContext).apply {
                    initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "TEXT_BOTTOM_VERTICAL_CENTER_TYPE" -> {
                IBUTextDialogView(fixedContext).apply {
                    initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "EDIT_BOTTOM_HORIZONTAL_TYPE" -> {
                IBUEditDialogView(fixedContext).apply {
                    this.initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "SELECT_SINGLECHOICE" -> {
                IBUSelectDialogView(fixedContext).apply {
                    this.initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            "SELECT_MULTICHOICE" -> {
                IBUSelectDialogView(fixedContext).apply {
                    this.initConfig(config)
                    setClickListener(object : IBUDialogInterface.ButtonClickListener {
                        override fun onClick() = dismiss()
                    })
                }
            }
            else -> {
                null
            }
        }
        this.mDialogView = dialogView
        // When dialogView is null, any earlier content stays in place; on a rebuild, the new view
        // replaces the old one.
        dialogView?.let { setContentView(dialogView) }
        // Both cancel flags are applied on every run, even when the type is unrecognised.
        setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        setCancelable(config.cancelable)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The new context carries newConfig, so resources that the rebuilt view loads follow the
        // new configuration; if no context comes back, the current content stays.
        val fixedContext = context.createConfigurationContext(newConfig) ?: return

        // Rebuild the content for the new configuration while keeping the view state
        window?.decorView?.saveHierarchyState(_stateContainer)
        init(config,fixedContext)
        // Restore has to come after init, so the saved state lands on the newly built views and
        // not on the discarded ones.
        window?.decorView?.restoreHierarchyState(_stateContainer)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Asks the current content to lay out again whenever focus changes, whether it is gained
        // or lost.
        mDialogView?.requestLayout()
    }

    /**
     * Left empty; it exists only because ComponentCallbacks declares it.
     */
    override fun onLowMemory() {
    }
}
