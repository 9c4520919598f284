/*
 * Receives each key press from the number keyboard: the digits 0 to 9, or -1 for the delete key.
 */
package com.eltatro.base.view.input;

public interface OnKeyBoardListener {

    void onKey(int keyNumber);

}
