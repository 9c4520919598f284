/*
 * Base for input checkers, keeping the constructor's listener and requiring validation and input
 * text.
 */
package app.pay.cardexpiry

import cardinput.BtnStatusListener

abstract class BaseChecker(callback: BtnStatusListener?) {

    val callback: BtnStatusListener?

    abstract fun validate(): Boolean?

    abstract fun getInputText(): String?

    init {
        this.callback = callback
    }
}
