/*
 * Single-method callback that reports, as a boolean, whether a dialog selection was made.
 */
package com.eltatro.train.callback;

public interface OnSelectDialogListener {
    void onSelect(boolean isSelect);
}
