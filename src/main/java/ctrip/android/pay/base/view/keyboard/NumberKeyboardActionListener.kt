/*
 * Turns key events from a KeyboardView into edits of the bound EditText at its selection start.
 * The delete code removes one character before the cursor, the space code is ignored, and any
 * other code is inserted as a character. When setHapticEnabled has turned feedback on, a key
 * release makes the keyboard view vibrate.
 */
package ctrip.android.pay.base.view.keyboard

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.HapticFeedbackConstants
import android.widget.EditText

class NumberKeyboardActionListener(edit: EditText, keyboardView: KeyboardView
) : KeyboardView.OnKeyboardActionListener {
    private var editText: EditText? = edit
    private var keyboardView: KeyboardView? = null
    private var hapticEnabled = false
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val editable = editText?.text
        // This is -1 only when there is no EditText, and then editable is null too, so nothing is
        // edited.
        val start = editText?.selectionStart ?: -1
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable != null && editable.isNotEmpty()) {
                // At cursor 0 there is nothing before the cursor to delete. With "123" and the
                // cursor at 3, the range 2..3 is removed, leaving "12".
                if (start > 0) {
                    editable.delete(start - 1, start)
                }
            }
        } else if (primaryCode == PayNumberKeyBoardView.spaceKeyCode) {
        } else {
            // The primary code is taken as a character code. For example, 49 inserts "1".
            editable?.insert(start, Character.toString(primaryCode.toChar()))
        }
    }

    override fun onRelease(primaryCode: Int) {
        if (!hapticEnabled) return
        // Releasing the space key never vibrates.
        if (primaryCode != PayNumberKeyBoardView.spaceKeyCode) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when the user has turned off
            // haptic feedback system-wide.
            keyboardView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
    }

    override fun onPress(primaryCode: Int) {}

    override fun onText(text: CharSequence?) {}

    override fun swipeLeft() {}


    override fun swipeUp() {

    }

    override fun swipeRight() {

    }

    override fun swipeDown() {

    }

    fun setHapticEnabled(hapticEnabled: Boolean) {
        this.hapticEnabled = hapticEnabled
    }

    init {
        // The property starts as null and gets the constructor's keyboard view here.
        this.keyboardView = keyboardView
    }
}
