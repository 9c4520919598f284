// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  a CRN text input that shows a custom keyboard dialog.
package ctrip.crn.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public class CRNKeyboardEditText extends EditText {
    public interface KeyboardDialogProvider {
        Dialog initDialog(CRNKeyboardEditText editText, View view, String numType, List<String> subTypes, CRNKeyboardDialog.OnVisiableListener visiableListener);
    }

    private static KeyboardDialogProvider keyboardDialogProvider;

    public CRNKeyboardEditText(Context context) {
        super(context);
    }

    public static void setKeyboardDialogProvider(KeyboardDialogProvider provider) {
        keyboardDialogProvider = provider;
    }

    public static KeyboardDialogProvider getKeyboardDialogProvider() {
        return keyboardDialogProvider;
    }
}
