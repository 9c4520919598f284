/*
 * Binds an on-screen Keyboard, built from an XML resource id, to a CtripKeyboardView found inside
 * a given parent view, and routes its key presses into one EditText. Each key event reaches the
 * shared keyboardActionListener. It deletes before the cursor, notifies the optional
 * IKeyDownListener on the done key, ignores placeholder keys, or hands the code to insertKey to
 * write it as an upper-case character. The six-argument constructor also picks the keyboard view
 * from the CtripKeyboardType and logs a trace event for the keyboard being shown.
 */
package ctrip.android.basebusiness.ui.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CtripKeyboardUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Keyboard keyboard;
    private CtripKeyboardView keyboardView;
    private EditText editText;
    private IKeyDownListener keyDownListener;
    public interface IKeyDownListener {
        void keyDown();
    }

    /**
     * Always uses the keyboard_view view and tracks its delete key. No key-down listener is set,
     * so the done key has no effect, and no show event is logged.
     */
    public CtripKeyboardUtil(Context context, View view, EditText editText, int keyboardArray) {
        this.editText = editText;
        keyboardView = view.findViewById(R.id.keyboard_view);
        keyboardView.setVisibility(View.VISIBLE);
        keyboard = new Keyboard(context, keyboardArray);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // Must follow setKeyboard, since initDeleteKey scans the keys of the keyboard already set
        // on the view.
        keyboardView.initDeleteKey();
    }

    /**
     * 初始化 CtripKeyboardUtil
     *
     * @param keyboardViewParent 包含键盘视图的父视图
     * @param editText           编辑框
     * @param keyboardArray      键盘的xml数据文件
     * @param type               键盘切换的类型
     */
    public CtripKeyboardUtil(Context context, View keyboardViewParent, EditText editText, int keyboardArray, CtripKeyboardType type, IKeyDownListener keyDownListener) {
        this.editText = editText;
        keyboard = new Keyboard(context, keyboardArray);
        // A null type is treated like SOFT_KEYBOARD_IDENTITY. Only that branch calls
        // initDeleteKey. The keyboard_view_v2 branch leaves the delete key untracked, so that view
        // draws its labels through drawKeys instead of the custom delete icon.
        if (type == null || type == CtripKeyboardType.SOFT_KEYBOARD_IDENTITY) {
            keyboardView = keyboardViewParent.findViewById(R.id.keyboard_view);
            keyboardView.setKeyboard(keyboard);
            keyboardView.initDeleteKey();
        } else {
            keyboardView = keyboardViewParent.findViewById(R.id.keyboard_view_v2);
            keyboardView.setKeyboard(keyboard);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // Setting the listener after the action listener is attached still works, because onKey
        // reads this field at each key press.
        this.keyDownListener = keyDownListener;
        logKeyboardShow(type);
    }

    public void logKeyboardShow(CtripKeyboardType type) {
        // When PatchProxy reports the call as handled, the logging below is skipped.
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 33688, new Class[]{CtripKeyboardType.class}).isSupported) {
            return;
        }
        HashMap<String, String> tMap = new HashMap<>();
        // Only NUMBER_ABC is logged as flight_number; every other type, including null, logs
        // figure.
        tMap.put("mode", type == CtripKeyboardType.NUMBER_ABC ? "flight_number" : "figure");
        UBTLogUtil.logTrace("o_platform_keyboard_call", tMap);
    }

    /**
     * As an instance field initializer this runs before either constructor body, so the listener
     * is non-null when it is passed to setOnKeyboardActionListener.
     */
    private KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (PatchProxy.proxy(new Object[]{primaryCode, keyCodes}, this, changeQuickRedirect, false, 33691, new Class[]{Integer.TYPE, int[].class}).isSupported) {
                return;
            }
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            int finish = editText.getSelectionEnd();
            switch (primaryCode) {
                case -99:
                    // 占位键，不做处理
                    break;
                case Keyboard.KEYCODE_DELETE:
                    // Delete ignores any selection end and removes one character before the
                    // cursor. At a cursor of 0 nothing is deleted; below 0, the whole text is cleared.
                    if (editable != null && editable.length() > 0) {
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        } else if (start < 0) {
                            editable.clear();
                        }
                    }
                    break;
                case Keyboard.KEYCODE_DONE:
                    // Done only notifies the listener; the key itself writes nothing into the
                    // text.
                    if (keyDownListener != null) {
                        keyDownListener.keyDown();
                    }
                    break;
                default:
                    insertKey(editable, primaryCode, start, finish);
                    // Only the lower-case x code is logged. The value is upper-cased to X, and
                    // editable_value holds the text after the insertion.
                    if (primaryCode == 'x') {
                        // 记录 X 键的输入
                        Map<String, String> tMap = new HashMap<>();
                        tMap.put("X_value", Character.toString((char) primaryCode).toUpperCase());
                        tMap.put("editable_value", editable.toString());
                        UBTLogUtil.logDevTrace("o_ctrip_keyboard_X", tMap);
                    }
            }
        }

        @Override
        public void onPress(int primaryCode) {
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
     * Writes primaryCode as one upper-case character. For example, 'a' (97) with a selection from
     * 2 to 5 replaces those three characters with A and moves the cursor to 3. Without a
     * selection, A is inserted at start.
     */
    private void insertKey(Editable editable, int primaryCode, int start, int finish) {
        if (PatchProxy.proxy(new Object[]{editable, new Integer(primaryCode), new Integer(start), new Integer(finish)}, this, changeQuickRedirect, false, 33689, new Class[]{Editable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Any exception, such as one from a position outside the text, is logged and swallowed, so
        // that key press is dropped.
        try {
            if (editText != null && editText.hasSelection()) {
                editable.replace(start, finish, Character.toString((char) primaryCode).toUpperCase());
                editText.setSelection(start + 1);
            } else {
                editable.insert(start, Character.toString((char) primaryCode).toUpperCase());
            }
        } catch (Exception e) {
            LogUtil.e("CtripKeyboardUtil", "insertKey exception.");
            e.printStackTrace();
        }
    }
}
