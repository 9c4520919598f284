/*
 * Drives an on-screen Keyboard inside a caller-supplied layout and writes its key presses straight
 * into one EditText. The constructor picks one of two keyboard views by keyboard type, loads the
 * XML keyboard into it and registers the action listener. From then on onKey edits the field's
 * Editable: delete removes text before the caret, done forwards to KeyDownListener, and any other
 * code goes through insertChar as an upper-cased character.
 */
package ctrip.android.pay.base.view.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardType;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardView;

import java.util.HashMap;
import java.util.Map;

public class CtripKeyboardController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText editText;
    private Keyboard keyboard;
    private CtripKeyboardView keyboardView;
    private KeyDownListener keyDownListener;

    /**
     * The layoutView must contain the view id for the chosen type (keyboard_view for null or
     * SOFT_KEYBOARD_IDENTITY, keyboard_view_v2 otherwise); findViewById returns null when it is
     * missing and the following setKeyboard call throws.
     */
    public CtripKeyboardController(Context context, View layoutView, EditText editText, int keyboardXmlID,
                                   CtripKeyboardType mCtripKeyboardType, KeyDownListener keyDownListener) {
        this.editText = editText;
        keyboard = new Keyboard(context, keyboardXmlID);
        if(mCtripKeyboardType == null || mCtripKeyboardType == CtripKeyboardType.SOFT_KEYBOARD_IDENTITY){
            keyboardView = (CtripKeyboardView) layoutView.findViewById(R.id.keyboard_view);
            keyboardView.setKeyboard(keyboard);
            // Only the identity keyboard is set up with initDeleteKey; the other view is used with
            // its keyboard as loaded.
            keyboardView.initDeleteKey();
        }else{
            keyboardView = (CtripKeyboardView) layoutView.findViewById(R.id.keyboard_view_v2);
            keyboardView.setKeyboard(keyboard);
        }

        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        // keyListener is a field initializer, so it is already assigned when the constructor body
        // runs and registering it here never passes null.
        keyboardView.setOnKeyboardActionListener(keyListener);
        this.keyDownListener = keyDownListener;
        trackKeyboardMode(mCtripKeyboardType);
    }


    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // When PatchProxy reports the call as supported, it has handled it and the key
            // handling below is skipped; the same guard opens the other guarded methods.
            if (PatchProxy.proxy(new Object[]{new Integer(primaryCode), keyCodes}, this, changeQuickRedirect, false, 45715, new Class[]{Integer.TYPE, int[].class}).isSupported) {
                return;
            }
            Editable editable = editText.getText();
            // Start and end are read before any edit, so the insert or replace below works on the
            // selection as it was when the key fired.
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();

            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE: {
                    if (editable != null && editable.length() > 0) {
                        // This removes the single character before the selection start and ignores
                        // the selection end; with the caret at 2 in "ABC", "AC" is left. With the
                        // caret at 0 nothing is deleted; with no caret (below 0), the whole field is cleared.
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        } else if (start < 0) {
                            editable.clear();
                        }
                    }
                    break;
                }
                // Done does not edit text; without a listener the key does nothing.
                case Keyboard.KEYCODE_DONE: {
                    if (keyDownListener != null) {
                        keyDownListener.keyDown();
                    }
                    break;
                }
                case -99:
                    // key without action
                    break;
                // Any code other than delete, done and the no-action code is taken as a character,
                // so every other key in the XML layout reaches insertChar.
                default:
                    insertChar(editable, primaryCode, start, end);
                    if (primaryCode == 120) {
                        Map<String, String> stackTracerMap = new HashMap<>();
                        stackTracerMap.put("X_value", Character.toString((char) primaryCode).toUpperCase());
                        stackTracerMap.put("editable_value", editable.toString());
                    }
                    break;
            }
        }

        // Only onKey reacts; press, release, text and swipe events are ignored, so key text
        // delivered through onText never reaches the field.
        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Inserts at the caret when there is no selection; with a selection it replaces it and moves
     * the caret just after the new character. Example: "abc" with start 1 and end 3 selected and
     * the d key gives "aD" with the caret at 2. Any exception from the edit, such as an
     * out-of-range index, is printed and swallowed, leaving the field unchanged.
     */
    private void insertChar(Editable editable, int primaryCode, int start, int end) {
        if (PatchProxy.proxy(new Object[]{editable, new Integer(primaryCode), new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 45713, new Class[]{Editable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        try {
            if (editText == null || !editText.hasSelection()) {
                editable.insert(start, Character.toString((char) primaryCode).toUpperCase());
            } else {
                editable.replace(start, end, Character.toString((char) primaryCode).toUpperCase());
                editText.setSelection(start + 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps NUMBER_ABC to the mode "flight_number" and every other type, null included, to
     * "figure".
     */
    public void trackKeyboardMode(CtripKeyboardType mCtripKeyboardType) {
        if (PatchProxy.proxy(new Object[]{mCtripKeyboardType}, this, changeQuickRedirect, false, 45712, new Class[]{CtripKeyboardType.class}).isSupported) {
            return;
        }
        Map<String, String> keyboardModeMap = new HashMap<>();
        keyboardModeMap.put("mode", mCtripKeyboardType == CtripKeyboardType.NUMBER_ABC ? "flight_number" : "figure");
    }

    /**
     * Callback for the done key; CtripKeyboardDialog2 uses it to finish input.
     */
    public interface KeyDownListener {
        void keyDown();
    }
}
