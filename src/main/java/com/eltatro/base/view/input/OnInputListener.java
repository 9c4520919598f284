/*
 * Callback contract that reports input changes as a value with a string list, and reports
 * completion with the keyboard dialog's Builder.
 */
package com.eltatro.base.view.input;

import java.util.List;

public interface OnInputListener {

    void onChanged(int during, List<String> list);

    void onInputFinished(TPNumberKeyboardDialog.Builder builder);

}
