/*
 * Describes one dialog button: its text, an optional color and an optional click action.
 */
package ctrip.android.pay.paybase.utils.bean

data class DialogButtonBean(val buttonText : CharSequence,val color: Int? = 0,val callBack: (() -> Unit)? = null)
