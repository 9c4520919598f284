package com.app.debug.dokit.floatImpl.explorer

/**
 * onCancel has an empty default, so implementers need only the button callbacks.
 */
interface DialogListener {
    /**
     * when click positive button,will be called
     */
    fun onPositive(dialogProvider: DialogProvider<*>): Boolean

    /**
     * when click negative button,will be called
     */
    fun onNegative(dialogProvider: DialogProvider<*>): Boolean

    /**
     * when dialog will cancel, called.
     */
    fun onCancel(dialogProvider: DialogProvider<*>) {
    }
}
